/*
 * Recycles Effect objects: initPools must run first, to create 20 free effects and an empty live
 * list.
 */
package game;

import java.util.Vector;

public final class EffectPool {

	static Vector freeItems;
	static Vector liveEffects;

	public static void initPools() {
		freeItems = new Vector();
		for (int i = 0; i < 20; i++) {
			Effect effect = new Effect();
			freeItems.addElement(effect);
		}
		liveEffects = new Vector();
	}

	/**
	 * Takes the effect at the front of the free list, or allocates one when the list is empty.
	 */
	static Effect obtain() {
		Effect effect;
		if (freeItems.size() > 0) {
			effect = (Effect) freeItems.elementAt(0);
			freeItems.removeElementAt(0);
		} else {
			effect = new Effect();
		}
		return effect;
	}
}
