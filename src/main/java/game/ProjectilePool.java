/*
 * Recycles Projectile objects: obtain takes the oldest free one or allocates a new one, and
 * Game.step moves finished ones from active back to pool.
 */
package game;

import java.util.Vector;

public final class ProjectilePool {

    static Vector pool;
    static Vector active;

    public static Projectile obtain() {
        if (ProjectilePool.pool.size() > 0) {
            Projectile projectile = (Projectile) ProjectilePool.pool.elementAt(0);
            ProjectilePool.pool.removeElementAt(0);
            return projectile;
        }
        return new Projectile();
    }

}
