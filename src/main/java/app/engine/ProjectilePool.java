/*
 * Preallocates 20 projectiles in a free list and hands them out from the front. When the list is
 * empty, obtain creates a new one. init must run before obtain. Callers add what obtain returns to
 * activeList, and GameWorld.advance later moves finished projectiles back, up to 10 kept.
 */
package app.engine;

import java.util.Vector;

public final class ProjectilePool {
    static Vector freeList;
    static Vector activeList;

    public static void init() {
        freeList = new Vector();
        for (int i = 0; i < 20; i++) {
            Projectile p = new Projectile();
            freeList.addElement(p);
        }
        activeList = new Vector();
    }

    public static Projectile obtain() {
        if (freeList.size() > 0) {
            Projectile p = (Projectile) freeList.elementAt(0);
            freeList.removeElementAt(0);
            return p;
        }
        return new Projectile();
    }
}
