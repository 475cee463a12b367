package core;

/**
 * A pointer event in screen pixels: action 1 is a press, 2 a drag and any other a release.
 */
public final class PointerEvent {

    public int action;
    public int x;
    public int y;

    public PointerEvent(int action, int x, int y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
