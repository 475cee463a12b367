/*
 * Drives the game from a full-screen GameCanvas. start launches a thread that calls Game.frame
 * about every 33 ms with the time elapsed, and stop ends that loop at its next check of the
 * running flag. Key and pointer callbacks become Game.keyEvent and Game.pointerEvent calls, with
 * pointer actions 1 for press, 2 for drag and 3 for release. Size changes update Game.width and
 * Game.height.
 */
package platform;

import engine.Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The full-screen canvas: runs the frame loop on its own thread and hands key and pointer input
 * to the game.
 */
public final class DisplayCanvas extends GameCanvas implements Runnable {

    private static final int FRAME_MS = 33;
    private volatile boolean running = false;

    public DisplayCanvas() {
        // Passing false lets key events still reach keyPressed and keyReleased.
        super(false);
        setFullScreenMode(true);
    }

    public void start() {
        // A start while the loop is running does nothing.
        if (!running) {
            running = true;
            new Thread(this).start();
        }
    }

    public void stop() {
        running = false;
    }

    public void run() {
        long last = System.currentTimeMillis();
        while (running) {
            long now = System.currentTimeMillis();
            // The time since the previous frame is passed on; the first frame gets about 0 ms.
            Game.frame(getGraphics(), (int) (now - last));
            last = now;
            // The sleep fills the rest of the 33 ms slot, so a 10 ms frame sleeps 23 ms. A 40 ms
            // frame still sleeps 1 ms.
            long rest = FRAME_MS - (System.currentTimeMillis() - now);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException ex) {
                running = false;
            }
        }
    }

    public void flush() {
        flushGraphics();
    }

    protected void keyPressed(int keyCode) {
        Game.keyEvent(keyCode, true);
    }

    protected void keyReleased(int keyCode) {
        Game.keyEvent(keyCode, false);
    }

    protected void pointerPressed(int x, int y) {
        Game.pointerEvent(1, x, y);
    }

    protected void pointerDragged(int x, int y) {
        Game.pointerEvent(2, x, y);
    }

    protected void pointerReleased(int x, int y) {
        Game.pointerEvent(3, x, y);
    }

    protected void sizeChanged(int width, int height) {
        Game.width = width;
        Game.height = height;
    }
}
