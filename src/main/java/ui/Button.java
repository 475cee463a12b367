/*
 * Holds a tappable rectangle with an id and visible, enabled and pressed flags. Display.onPointer
 * picks the topmost visible, enabled button whose contains accepts a press, sets pressed, and
 * sends onKeyAction(id, pressed) to target(owner). Subclasses draw themselves in paint and may
 * animate in tick, which Display.tick calls for each of its buttons.
 */
package ui;

/**
 * A tappable area of a screen with an id; a tap reaches its listener (by default its screen) as
 * onKeyAction(id, pressed).
 */
public abstract class Button {

    public int x;
    public int y;
    public int width;
    public int height;
    public int id;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean pressed = false;
    private boolean focus = false;
    private Display listener = null;

    protected Button(int x, int y, int width, int height, int id) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public void setListener(Display listener) {
        this.listener = listener;
    }

    /**
     * The listener set by setListener wins; while it is null, the default, the owning screen gets
     * the key actions.
     */
    Display target(Display owner) {
        return listener != null ? listener : owner;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean contains(int px, int py) {
        // Half-open on each axis: with x 10 and width 20, px 10 to 29 are inside and 30 is not.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public void tick(float seconds) {
    }

    public abstract void paint();
}
