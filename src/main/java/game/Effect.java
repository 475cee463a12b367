/*
 * Records where and when one visual effect started and which item type produced it, so the pool
 * can reuse it.
 */
package game;

import core.RandomUtil;

public final class Effect {

	public boolean done;
	public int age;
	public float x;
	public float y;
	public int kind;

	public Effect() {
		kind = 0;
		done = false;
	}

	public final void reset(float f, float f1, int i) {
		done = false;
		age = 0;
		kind = i;
		x = f;
		y = f1;
		RandomUtil.nextInt(255);
	}
}
