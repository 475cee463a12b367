/*
 * Fills a swipe segment with trail dots spaced 12 units apart. Dots come from a pool of 50
 * preallocated dots, and new ones are created when the pool runs dry. init must run before
 * addTrail. GameWorld.advance returns dead dots to freeList, keeping at most 50.
 */
package app.engine;

import java.util.Vector;

public final class TrailPool {
    static Vector freeList;
    static Vector activeList;

    public static void init() {
        freeList = new Vector();
        for (int i = 0; i < 50; i++) {
            TrailDot t = new TrailDot();
            freeList.addElement(t);
        }
        activeList = new Vector();
    }

    public static void addTrail(float x1, float y1, float x2, float y2) {
        TrailDot t = obtain();
        t.start(x1, y1);
        activeList.addElement(t);
        // The start point always gets a dot, so a tap with no movement still leaves one mark.
        if (x2 == x1 && y1 == y2) return;
        float dx = x2 - x1;
        float dy = y2 - y1;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        // A segment shorter than 12 units gets no dots beyond the one at its start.
        if (dist < 12.0F) return;
        float ux = dx / dist;
        float uy = dy / dist;
        // Example: from (0, 0) to (30, 40) the distance is 50, so there are 4 steps. Dots go at
        // 12, 24, 36 and 48 units along the line, the first at (7.2, 9.6), and the end point
        // itself gets no dot.
        int steps = (int) (dist / 12.0F);
        for (int i = 1; i <= steps; i++) {
            TrailDot t2 = obtain();
            t2.start(x1 + ux * (12.0F * i), y1 + uy * (12.0F * i));
            activeList.addElement(t2);
        }
    }

    private static TrailDot obtain() {
        if (freeList.size() > 0) {
            TrailDot t = (TrailDot) freeList.elementAt(0);
            freeList.removeElementAt(0);
            return t;
        }
        return new TrailDot();
    }
}
