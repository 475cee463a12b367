package ui;

import game.graphics.DrawUtil;
import game.graphics.Sprite;
import javax.microedition.lcdui.Graphics;

/**
 * A button drawn as an image, and its pressed image while pressed. With a speed it sways
 * sideways, once a second, that many times three pixels.
 */
public class ImageButton extends Button {

    protected Sprite image;
    protected Sprite pressedImage;
    private float speed = 0f;
    private float phase = 0f;

    public ImageButton(int x, int y, Sprite image, Sprite pressedImage, int id) {
        super(x, y, image.getWidth(), image.getHeight(), id);
        this.image = image;
        this.pressedImage = pressedImage != null ? pressedImage : image;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void tick(float seconds) {
        phase = (phase + seconds) % 1f;
    }

    protected int offset() {
        return (int) (speed * 3 * Math.sin(phase * 2 * Math.PI));
    }

    public void paint() {
        DrawUtil.drawImage(pressed ? pressedImage : image, x + offset(), y, Graphics.TOP | Graphics.LEFT);
    }
}
