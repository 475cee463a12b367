package engine;

import game.graphics.DrawUtil;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text with an lcdui font in the current colour. An instance is the game's font
 * (Game.font); the static methods draw with it.
 */
public final class TextRenderer {

    private static final int MESSAGE_MS = 3000;
    private static Vector message = new Vector();
    private static int messageTime = 0;
    private final Font font;

    public TextRenderer(Font font) {
        this.font = font;
    }

    /**
     * The text as this font shows it; null shows as empty.
     */
    public String wrap(String text) {
        return text == null ? "" : text;
    }

    public int getHeight() {
        return font.getHeight();
    }

    /**
     * Anchors as in lcdui; VCENTER, which lcdui text does not take, centres the line on y.
     */
    public static void drawText(String text, int x, int y, int anchor, int fontIndex) {
        Graphics g = DrawUtil.getGraphics();
        g.setFont(Game.font.font);
        if ((anchor & Graphics.VCENTER) != 0) {
            anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
            y -= Game.font.getHeight() / 2;
        }
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0) {
            anchor |= Graphics.LEFT;
        }
        g.drawString(Game.font.wrap(text), x, y, anchor);
    }

    /**
     * Splits text into lines at each separator and wherever a line would be wider than width.
     */
    public static Vector drawTextWrap(String text, String separator, int width, int fontIndex) {
        Vector lines = new Vector();
        Font font = Game.font.font;
        text = Game.font.wrap(text);
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            String line = "";
            String paragraph = text.substring(start, end);
            int word = 0;
            while (word < paragraph.length()) {
                int space = paragraph.indexOf(' ', word);
                int next = space < 0 ? paragraph.length() : space;
                String candidate = line.length() == 0 ? paragraph.substring(word, next) : line + " " + paragraph.substring(word, next);
                if (line.length() > 0 && font.stringWidth(candidate) > width) {
                    lines.addElement(line);
                    line = paragraph.substring(word, next);
                } else {
                    line = candidate;
                }
                word = next + 1;
            }
            lines.addElement(line);
            start = end + separator.length();
        }
        return lines;
    }

    /**
     * Shows a hint across the middle of the screen for three seconds.
     */
    public static void setMessage(String text, String detail, int width) {
        message = drawTextWrap(detail.length() > 0 ? text + "+" + detail : text, "+", width, 0);
        messageTime = MESSAGE_MS;
    }

    /**
     * Draws the hint while its time lasts; called once a frame.
     */
    public static void paintMessage(int ms) {
        if (messageTime <= 0) {
            return;
        }
        messageTime -= ms;
        int height = Game.font.getHeight();
        int y = Game.height / 2 - message.size() * height / 2;
        for (int i = 0; i < message.size(); i++) {
            drawText((String) message.elementAt(i), Game.width / 2, y + i * height, Graphics.HCENTER | Graphics.TOP, 0);
        }
    }
}
