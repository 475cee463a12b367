package game.level;

import core.PointerEvent;

/**
 * Base handler whose methods do nothing by default.
 */
public class BaseHandler {

    public void onHit(PointerEvent event) { }

    public int getCount() {
        return 0;
    }

    public int getLimit() {
        return 0;
    }

    public int getIndex(String tag) {
        return 0;
    }

    public int getState() {
        return 0;
    }

    public void setTime(long millis) { }

    public void reset() { }
}
