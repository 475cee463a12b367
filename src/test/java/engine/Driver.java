package engine;

import game.screen.MainMenu;
import game.screen.SoundMenu;
import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;
import platform.DisplayCanvas;
import platform.Platform;
import ui.Display;

/**
 * Starts the MIDlet in MicroEmulator's Headless mode, once a test JVM, and drives it: either its
 * own frame loop runs, or the loop is stopped and the tests run frames themselves.
 */
public final class Driver {

    /**
     * Starts the game with the given emulator options and waits for the sound prompt.
     */
    public static void start(String... options) throws Exception {
        String[] args = new String[options.length + 6];
        System.arraycopy(options, 0, args, 0, options.length);
        System.arraycopy(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "config.Session"}, 0, args, options.length, 6);
        Headless.main(args);
        waitFor(SoundMenu.class, 10000);
    }

    /**
     * Starts the game with its frame loop stopped, answers the sound prompt with the given soft
     * key and runs frames to the main menu.
     */
    public static void startToMenu(int soundKey, String... options) throws Exception {
        start(options);
        ((DisplayCanvas) Platform.canvas).stop();
        Thread.sleep(100);
        key(soundKey);
        key(-5);
        frames(4500);
        if (!(Display.getCurrent() instanceof MainMenu)) {
            throw new AssertionError("no main menu but " + Display.getCurrent());
        }
    }

    public static void waitFor(Class screenClass, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!screenClass.isInstance(Display.getCurrent()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        if (!screenClass.isInstance(Display.getCurrent())) {
            throw new AssertionError("waited for " + screenClass.getName() + ", have " + Display.getCurrent());
        }
    }

    /**
     * Runs frames of 30 ms for the given time, drawn on an image of the screen's size.
     */
    public static Image frames(int ms) {
        Image image = Image.createImage(Game.width, Game.height);
        for (int time = 0; time < ms; time += 30) {
            Game.frame(image.getGraphics(), 30);
        }
        return image;
    }

    /**
     * Presses and releases a key, then runs a frame.
     */
    public static void key(int keyCode) {
        Game.keyEvent(keyCode, true);
        Game.keyEvent(keyCode, false);
        frames(30);
    }

    public static void tap(int x, int y) {
        Game.pointerEvent(1, x, y);
        Game.pointerEvent(3, x, y);
        frames(30);
    }

    /**
     * A pointer stroke from one point to another in ten steps.
     */
    public static void stroke(int x1, int y1, int x2, int y2) {
        Game.pointerEvent(1, x1, y1);
        for (int step = 1; step <= 10; step++) {
            Game.pointerEvent(2, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
        }
        Game.pointerEvent(3, x2, y2);
    }

    /**
     * Opens the main menu's item at index with up/down and fire.
     */
    public static void choose(int index) {
        ui.Menu menu = (ui.Menu) Display.getCurrent();
        while (menu.selected != index) {
            key(menu.selected < index ? -2 : -1);
        }
        key(-5);
    }

    /**
     * The texts of a screen's menu buttons, in order.
     */
    public static java.util.List<String> itemTexts(Display screen) throws Exception {
        java.lang.reflect.Field buttons = Display.class.getDeclaredField("buttons");
        java.lang.reflect.Field text = ui.MenuButton.class.getDeclaredField("text");
        buttons.setAccessible(true);
        text.setAccessible(true);
        java.util.List<String> texts = new java.util.ArrayList<String>();
        for (Object button : (java.util.Vector) buttons.get(screen)) {
            if (button instanceof ui.MenuButton) {
                texts.add((String) text.get(button));
            }
        }
        return texts;
    }
}
