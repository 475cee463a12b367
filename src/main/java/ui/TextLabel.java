/*
 * Wraps a text to the label's width once, in setText, and paints the wrapped lines down from the
 * top of its box, centred on the box's middle or aligned to its left edge.
 */
package ui;

import engine.Game;
import engine.TextRenderer;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped to a box, centred or from the left.
 */
public class TextLabel {

    private boolean centered;
    private int x;
    private int y;
    private int width;
    private int height;
    private Vector lines = new Vector();

    public TextLabel(boolean centered, int x, int y, int width, int height) {
        this.centered = centered;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setText(String text) {
        lines = TextRenderer.drawTextWrap(text, "+", width, 0);
    }

    /**
     * Draws the lines that fit in the box.
     */
    public void paint() {
        int lineHeight = Game.font.getHeight();
        for (int i = 0; i < lines.size() && (i + 1) * lineHeight <= height; i++) {
            TextRenderer.drawText((String) lines.elementAt(i), centered ? x + width / 2 : x, y + i * lineHeight,
                    (centered ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP, 0);
        }
    }
}
