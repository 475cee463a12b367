/*
 * Recycles Splatter objects: init preallocates 20 into pool and creates the active list, and
 * obtain takes from the front of pool or allocates a new one once pool is empty.
 */
package app.engine;

import java.util.Vector;

public final class SplatterPool
{
   static Vector pool;
   static Vector active;
   
   public static void init() {
       SplatterPool.pool = new Vector();
       for (int i = 0; i < 20; ++i) {
           final Splatter splatter = new Splatter();
           SplatterPool.pool.addElement(splatter);
       }
       SplatterPool.active = new Vector();
   }
   
   static Splatter obtain() {
       // init must have run first, since pool is null until then.
       if (SplatterPool.pool.size() > 0) {
           final Splatter splatter = (Splatter)SplatterPool.pool.elementAt(0);
           SplatterPool.pool.removeElementAt(0);
           return splatter;
       }
       return new Splatter();
   }
}
