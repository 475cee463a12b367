/*
 * Holds the menu images as static sprites that load fills from the /menu resources. Screens pass
 * them to setSoftKeys in normal and pressed pairs: Settings uses softLeft with softLeftPressed and
 * softRight with softRightPressed, and HelpScreen uses softLeftAlt and softRightAlt.
 * Session.startApp calls load once, after the texts are read and before the first screen is shown,
 * so every field is null until then.
 */
package config;

import game.graphics.ImageLoader;
import game.graphics.Sprite;

/**
 * The images the menus share, loaded once at start.
 */
public final class Resources {

    public static Sprite background;
    public static Sprite tile;
    public static Sprite logo;
    public static Sprite softLeft;
    public static Sprite softLeftPressed;
    public static Sprite softRight;
    public static Sprite softRightPressed;
    public static Sprite softLeftAlt;
    public static Sprite softRightAlt;
    public static Sprite softLeftMenu;
    public static Sprite softRightMenu;
    public static Sprite softEmpty;
    public static Sprite arrowLeft;
    public static Sprite arrowLeftPressed;
    public static Sprite arrowRight;
    public static Sprite arrowRightPressed;
    public static Sprite buttonImage;
    public static Sprite buttonImagePressed;

    /**
     * Each path goes through ImageLoader.load, which keeps one sprite per path, so a second call
     * reuses the cached sprites. An image that cannot be read is logged and leaves its field null
     * instead of stopping the start.
     */
    public static void load() {
        background = ImageLoader.load("/menu/background.png");
        tile = ImageLoader.load("/menu/tile.png");
        logo = ImageLoader.load("/menu/logo.png");
        softLeft = ImageLoader.load("/menu/soft_left.png");
        softLeftPressed = ImageLoader.load("/menu/soft_left_pressed.png");
        softRight = ImageLoader.load("/menu/soft_right.png");
        softRightPressed = ImageLoader.load("/menu/soft_right_pressed.png");
        softLeftAlt = ImageLoader.load("/menu/soft_left_alt.png");
        softRightAlt = ImageLoader.load("/menu/soft_right_alt.png");
        softLeftMenu = ImageLoader.load("/menu/soft_left_menu.png");
        softRightMenu = ImageLoader.load("/menu/soft_right_menu.png");
        softEmpty = ImageLoader.load("/menu/soft_empty.png");
        arrowLeft = ImageLoader.load("/menu/arrow_left.png");
        arrowLeftPressed = ImageLoader.load("/menu/arrow_left_pressed.png");
        arrowRight = ImageLoader.load("/menu/arrow_right.png");
        arrowRightPressed = ImageLoader.load("/menu/arrow_right_pressed.png");
        buttonImage = ImageLoader.load("/menu/button.png");
        buttonImagePressed = ImageLoader.load("/menu/button_pressed.png");
    }
}
