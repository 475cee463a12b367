package platform;

import javax.microedition.lcdui.Canvas;

/**
 * The host's pieces the game reaches from anywhere.
 */
public final class Platform {

    public static Canvas canvas;
}
