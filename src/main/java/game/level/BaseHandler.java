/*
 * Every hook here is a no-op and each int-returning one returns 0, so a subclass overrides only
 * the pointer, loading, start, tick or render steps it needs.
 */
package game.level;

import core.PointerEvent;

/**
 * Base handler whose methods do nothing by default.
 */
public class BaseHandler {

    public void onPointer(PointerEvent event) { }

    public int initEngine() {
        return 0;
    }

    public int startLoading() {
        return 0;
    }

    public int advanceLoading(String levelName) {
        return 0;
    }

    public int startGame() {
        return 0;
    }

    public void tick(long ms) { }

    public void render() { }
}
