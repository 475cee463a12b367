/*
 * Draws a menu item: the pressed image while pressed, else the focus image while focused, else the
 * normal image. Its text is centred on the button, yellow when focused and white otherwise.
 * Menu.drawButtons sets the focus on the selected item before each draw.
 */
package ui;

import engine.TextRenderer;
import game.graphics.DrawUtil;
import game.graphics.Sprite;
import javax.microedition.lcdui.Graphics;

/**
 * An image button with a text; focused, it shows its focus image and a yellow text.
 */
public class MenuButton extends ImageButton {

    private Sprite focusImage;
    private String text = "";

    public MenuButton(int x, int y, Sprite image, Sprite pressedImage, Sprite focusImage, int id) {
        super(x, y, image, pressedImage, id);
        this.focusImage = focusImage != null ? focusImage : image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void paint() {
        DrawUtil.drawImage(pressed ? pressedImage : isFocus() ? focusImage : image, x, y, Graphics.TOP | Graphics.LEFT);
        DrawUtil.setColor(isFocus() ? 0xFFFF00 : 0xFFFFFF);
        TextRenderer.drawText(text, x + width / 2, y + height / 2, Graphics.HCENTER | Graphics.VCENTER, 0);
        // Resets the colour to white for whatever is drawn after the item.
        DrawUtil.setColor(0xFFFFFF);
    }
}
