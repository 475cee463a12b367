package game.graphics;

import javax.microedition.lcdui.Image;

/**
 * An image as the game draws it.
 */
public final class Sprite {

    public Image image;

    public Sprite(Image image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
