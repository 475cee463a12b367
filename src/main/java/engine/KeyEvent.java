package engine;

/**
 * A key press or release; type is 1 for a press and 0 for a release.
 */
public final class KeyEvent {

    public int keyCode;
    public boolean pressed;
    public int type;

    public KeyEvent(int keyCode, boolean pressed) {
        this.keyCode = keyCode;
        this.pressed = pressed;
        this.type = pressed ? 1 : 0;
    }
}
