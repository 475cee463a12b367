/*
 * Schedules and updates the falling items. Each wave fills lanes with food types and bombs;
 * updateAll then launches one lane at a time after a countdown, and when a wave is spent it loads
 * the next scripted wave or, once the script ends, a random one. updateAll also turns sliced food
 * into two projectiles and an effect, costs a life for a sliced bomb, and returns finished items
 * to a free pool. checkHits marks sliced items and records the slice times that takeCombo reads;
 * init must run before the rest.
 */
package game;

import core.RandomUtil;
import java.util.Vector;

public final class ItemSpawner {

	/**
	 * One entry per scripted wave: waveTypes gives how many items the wave launches and waveCounts
	 * how many of them are bombs.
	 */
	private static int[] waveTypes = {
		1, 2, 3, 3, 1, 2, 3, 3, 3, 2, 
		3, 4, 4, 3, 4, 2, 1, 3, 2, 4, 
		3, 1, 5
	};
	private static int[] waveCounts = {
		0, 0, 0, 0, 1, 0, 0, 1, 0, 2, 
		2, 0, 1, 0, 2, 0, 0, 3, 0, 3, 
		1, 0, 0
	};
	public static int waveIndex = 0;
	/**
	 * Item type for each lane of the current wave; the five slots cap a wave at five items.
	 */
	private static int[] laneTypes = new int[5];
	private static int laneCount;
	private static Vector freeItems;
	private static Vector activeItems;
	/**
	 * Milliseconds until the next launch.
	 */
	private static int spawnDelay = 2000;
	/**
	 * Lanes still to launch in the current wave.
	 */
	private static int spawnTimer = 0;
	private static int spawnCounter = 0;
	private static int sliceCounter = 0;
	/**
	 * Game times of the last five food slices, newest first.
	 */
	static int[] sliceTimes = new int[5];
	private static boolean comboPending = false;


	public static void init() {
		freeItems = new Vector();
		for (int index = 0; index < 20; index++) {
			FallingItem item = new FallingItem();
			freeItems.addElement(item);
		}

		activeItems = new Vector();
		spawnDelay = 2000;
		waveIndex = 0;
		fillLanes(waveTypes[waveIndex], waveCounts[waveIndex]);
		spawnTimer = waveTypes[waveIndex];
		// waveIndex always names the next wave to load, so the first launches already see 1.
		waveIndex++;
	}

	public static void updateAll(int ms) {
		int count = activeItems.size();
		// Walks backwards so that removeElementAt does not skip the following item.
		for (int index = count - 1; index >= 0; index--) {
			FallingItem item = (FallingItem) activeItems.elementAt(index);
			if (item.sliced) {
				sliceCounter = ++sliceCounter % 8;
				if (item.type == 5) {
					// The free pool is capped at 10; items beyond that are simply dropped.
					if (freeItems.size() < 10) freeItems.addElement(item);
					activeItems.removeElementAt(index);
					Effect effect = EffectPool.obtain();
					effect.reset(item.x, item.y, item.type);
					EffectPool.liveEffects.addElement(effect);

					// When lives run out, Game.startTimer(true) is called, and the spawning below
					// stops.
					if (--Score.lives <= 0) Game.startTimer(true);
				} else {
					// A nearly still item gets a drift of at least 0.05 per ms so that its two
					// halves, thrown at 3 and -3 times vx, move apart; a vx of exactly 0 stays 0.
					if (Math.abs(item.vx) < 0.05F) {
						if (item.vx > 0.0F) item.vx = 0.05F;
						if (item.vx < 0.0F) item.vx = -0.05F;
					}
					Projectile projectile1;
					(projectile1 = ProjectilePool.obtain()).launch(item.type, 1, item.x, item.y, item.spin, 3F * item.vx, 0.0F);
					ProjectilePool.active.addElement(projectile1);
					Projectile projectile2;
					(projectile2 = ProjectilePool.obtain()).launch(item.type, 2, item.x, item.y, item.spin, -3F * item.vx, 0.0F);
					ProjectilePool.active.addElement(projectile2);
					Effect effect = EffectPool.obtain();
					effect.reset(item.x, item.y, item.type);
					EffectPool.liveEffects.addElement(effect);

					if (freeItems.size() < 10) freeItems.addElement(item);
					activeItems.removeElementAt(index);
					Score.addScore(1);
				}
			} else if (item.missed) {
				if (freeItems.size() < 10) freeItems.addElement(item);
				activeItems.removeElementAt(index);
			} else {
				item.update(ms);
			}
		}

		if (Score.lives > 0) {
			spawnDelay -= ms;
			if (spawnDelay <= 0) {
				spawnTimer--;
				// Lanes launch from the highest index down to 0. type is read before fillLanes
				// refills the lanes, so the last item of a wave still launches.
				int type = laneTypes[spawnTimer];
				if (spawnTimer <= 0) {
					int gap;
					// The gap between waves is in [gap, 2*gap). gap shrinks by 10 per wave down to
					// 1700, reached at wave 130.
					if ((gap = 3000 - (waveIndex * 10)) < 1700) gap = 1700;
					spawnDelay = gap + RandomUtil.nextInt(gap);
					if (waveIndex < waveTypes.length) {
						fillLanes(waveTypes[waveIndex], waveCounts[waveIndex]);
						spawnTimer = waveTypes[waveIndex];
						waveIndex++;
					} else {
						// After the script, a wave has 2 + nextInt(4) items and at most 3 bombs,
						// and a roll above 50 removes the bombs entirely.
						int size = 2 + RandomUtil.nextInt(4);
						int bombs;
						if ((bombs = RandomUtil.nextInt(size)) > 3) bombs = 3;
						if (RandomUtil.nextInt(100) > 50) bombs = 0;
						fillLanes(size, bombs);
						spawnTimer = size;
						waveIndex++;
					}
				} else if (laneCount >= 4) {
					spawnDelay = 200 + RandomUtil.nextInt(200);
				} else {
					spawnDelay = 300 + RandomUtil.nextInt(300);
				}
				FallingItem item;
				if (freeItems.size() > 0) {
					item = (FallingItem) freeItems.elementAt(0);
					freeItems.removeElementAt(0);
				} else {
					item = new FallingItem();
				}
				item.launch(type);
				activeItems.addElement(item);
				spawnCounter = ++spawnCounter % 5;
			}
		}
	}

	// Fills the first count lanes: bombs of them with bombs (type 5), the others with random food types.
	private static void fillLanes(int count, int bombs) {
		laneCount = count;
		if (bombs == count) {
			for (int lane = 0; lane < count; lane++) laneTypes[lane] = 5;
		} else if (bombs == 0) {
			for (int lane = 0; lane < count; lane++) laneTypes[lane] = RandomUtil.nextInt(5);
		} else {
			// Clearing the lanes to -1 lets the placement loop tell empty lanes from bombs.
			laneTypes[0] = (laneTypes[1] = (laneTypes[2] = (laneTypes[3] = (laneTypes[4] = -1))));

			// Bombs are placed two lanes apart, wrapping modulo count, and a collision moves one
			// lane further: with count 4, bombs 2 and a first bomb in lane 1, the second lands in
			// lane 3.
			int placed = 1;
			int lane = RandomUtil.nextInt(count);
			for (laneTypes[lane] = 5; placed < bombs;) {
				lane += 2;
				lane %= count;
				if (laneTypes[lane] != 5) {
					laneTypes[lane] = 5;
					placed++;
					continue;
				}
				lane++;
			}

			for (lane = 0; lane < count; lane++) if (laneTypes[lane] != 5) laneTypes[lane] = RandomUtil.nextInt(5);

		}
	}

	public static void drawAll() {
		int count = activeItems.size();
		for (int index = 0; index < count; index++) ((FallingItem) activeItems.elementAt(index)).draw();

	}

	public static void checkHits(int x1, int y1, int x2, int y2) {
		int count = activeItems.size();
		for (int index = 0; index < count; index++) {
			FallingItem item;
			// Bombs are marked as sliced too, but they record no slice time, so they never add to
			// a combo.
			if (!(item = (FallingItem) activeItems.elementAt(index)).sliced && !item.missed && item.intersects(x1, y1, x2, y2)) {
				if (item.type != 5) {
					// The shift drops the oldest of the five times.
					for (int slot = 3; slot >= 0; slot--) sliceTimes[slot + 1] = sliceTimes[slot];

					sliceTimes[0] = Score.time;
					comboPending = true;
				}
				item.sliced = true;
			}
		}

	}

	// Once 300 ms have passed since the last slice, returns the combo size of slices made close together.
	static int takeCombo() {
		if (!comboPending) return 0;
		if (sliceTimes[0] == 0) return 0;
		if (Score.time - sliceTimes[0] < 300) return 0;
		// combo is one more than the oldest slot within 300 ms of the newest slice, so at least
		// three quick slices are needed: times 1200, 1100, 1000 and an older 700 give 3.
		int combo = 0;
		for (int slot = 2; slot < 5; slot++) {
			if (sliceTimes[0] - sliceTimes[slot] < 300) combo = slot + 1;
		}

		// A result of 0 also clears the pending flag once the 300 ms have passed.
		comboPending = false;
		return combo;
	}
}
