package ui;

import core.PointerEvent;
import engine.Game;
import engine.TextRenderer;
import game.graphics.DrawUtil;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * A panel of text, wrapped to its box and centred; a scrollable one scrolls a line at a time
 * with up and down, or by dragging.
 */
public class Screen extends Display {

    private Vector lines = new Vector();
    private boolean scrollable;
    private int itemSpacing;
    private boolean clipped;
    private int dragY = 0;

    /**
     * itemSpacing is the number of blank lines between items; clipped keeps the text inside the
     * box. The parent is the screen the panel opens over, which stays below it.
     */
    public Screen(int x, int y, int width, int height, boolean scrollable, int itemSpacing, boolean clipped, Display parent) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scrollable = scrollable;
        this.itemSpacing = itemSpacing;
        this.clipped = clipped;
    }

    public Screen(int x, int y, int width, int height, boolean scrollable) {
        this(x, y, width, height, scrollable, 0, true, null);
    }

    public void addItem(String text) {
        for (int i = 0; i < itemSpacing && !lines.isEmpty(); i++) {
            lines.addElement("");
        }
        Vector wrapped = TextRenderer.drawTextWrap(text, "+", width - 8, 0);
        for (int i = 0; i < wrapped.size(); i++) {
            lines.addElement(wrapped.elementAt(i));
        }
        resetScroll();
    }

    public void resetScroll() {
        scrollY = 0;
        scrollEnd = Math.max(0, lines.size() * Game.font.getHeight() - height);
    }

    public void paint() {
        if (clipped) {
            DrawUtil.setClip(x, y, width, height);
        }
        int lineHeight = Game.font.getHeight();
        for (int i = 0; i < lines.size(); i++) {
            TextRenderer.drawText((String) lines.elementAt(i), x + width / 2, y + i * lineHeight - scrollY, Graphics.HCENTER | Graphics.TOP, 0);
        }
        DrawUtil.setClip(0, 0, Game.width, Game.height);
    }

    private boolean scrollBy(int pixels) {
        if (scrollable) {
            scrollY = Math.max(0, Math.min(scrollEnd, scrollY + pixels));
        }
        return scrollable;
    }

    public boolean selectNext() {
        return scrollBy(Game.font.getHeight());
    }

    public boolean selectPrevious() {
        return scrollBy(-Game.font.getHeight());
    }

    public boolean onPointer(PointerEvent event) {
        if (super.onPointer(event)) {
            return true;
        }
        if (event.action == 2) {
            scrollBy(dragY - event.y);
        }
        dragY = event.y;
        return scrollable;
    }
}
