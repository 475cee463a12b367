/*
 * Keeps free and active trail points; init preallocates fifty, and addSegment fills a swipe
 * between two points with evenly spaced points.
 */
package game;

import java.util.Vector;

public final class TrailPool {

    static Vector pool;
    static Vector active;

    public static void init() {
        TrailPool.pool = new Vector();
        int index = 0;
        while (index < 0x32) {
            Trail trail = new Trail();
            TrailPool.pool.addElement(trail);
            index = index + 1;
        }
        TrailPool.active = new Vector();
    }

    /**
     * Always adds a point at the start, then, when the ends are 12 units or more apart, one point
     * every 12 units along the line. Example: from (0,0) to (30,40) the length is 50, giving four
     * extra points, the first at (7.2, 9.6); the end point itself is added only when the length is
     * a multiple of 12.
     */
    public static void addSegment(float fromX, float fromY, float toX, float toY) {
        float length;
        Trail first = TrailPool.obtain();
        first.init(fromX, fromY);
        TrailPool.active.addElement(first);
        if ((toX != fromX) || (fromY != toY)) {
            float dirX = toX - fromX;
            float dirY = toY - fromY;
            length = (float) Math.sqrt((dirX * dirX) + (dirY * dirY));
            // fill the gap with a trail point every 12 units
            if (length >= 12f) {
                dirX = dirX / length;
                dirY = dirY / length;
                int count = (int) (length / 12f);
                int step = 1;
                while (step <= count) {
                    Trail segment = TrailPool.obtain();
                    segment.init(fromX + (dirX * (12f * ((float) step))), fromY + (dirY * (12f * ((float) step))));
                    TrailPool.active.addElement(segment);
                    step = step + 1;
                }
            }
        }
    }

    /**
     * Takes the oldest free trail, or allocates one when the pool is empty.
     */
    private static Trail obtain() {
        if (TrailPool.pool.size() > 0) {
            Trail trail = (Trail) TrailPool.pool.elementAt(0);
            TrailPool.pool.removeElementAt(0);
            return trail;
        }
        return new Trail();
    }

}
