package game;

import core.RandomUtil;
import java.util.Vector;

/**
 * Launches waves of items. waveTypes gives the item count per wave (at most 5, the number of
 * lanes), and waveCounts gives how many of them are bombs.
 */
public final class ItemSpawner {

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
	private static int[] laneTypes = new int[5];
	private static int laneCount;
	private static Vector freeItems;
	private static Vector activeItems;
	private static int spawnDelay = 2000;
	private static int spawnTimer = 0;
	private static int spawnCounter = 0;
	private static int sliceCounter = 0;
	static int[] sliceTimes = new int[5];
	private static boolean comboPending = false;


	public static void init() {
		freeItems = new Vector();
		for (int ii = 0; ii < 20; ii++) {
			FallingItem item = new FallingItem();
			freeItems.addElement(item);
		}

		activeItems = new Vector();
		spawnDelay = 2000;
		waveIndex = 0;
		fillLanes(waveTypes[waveIndex], waveCounts[waveIndex]);
		// spawnTimer counts down the items left in the current wave.
		spawnTimer = waveTypes[waveIndex];
		waveIndex++;
	}

	public static void updateAll(int i1) {
		int j1 = activeItems.size();
		// The loop runs backward so removeElementAt does not skip the next item.
		for (int k1 = j1 - 1; k1 >= 0; k1--) {
			FallingItem item = (FallingItem) activeItems.elementAt(k1);
			if (item.sliced) {
				sliceCounter = ++sliceCounter % 8;
				if (item.type == 5) {
					// The free list is capped at 10; other items are dropped.
					if (freeItems.size() < 10) freeItems.addElement(item);
					activeItems.removeElementAt(k1);
					Effect effect7;
					(effect7 = EffectPool.obtain()).reset(item.x, item.y, item.type);
					EffectPool.liveEffects.addElement(effect7);

					// A sliced bomb costs one life.
					if (--Score.lives <= 0) Game.startTimer(true);
				} else {
					// This keeps the two halves visibly apart, since they move at plus and minus
					// three times vx. A vx of exactly 0 stays 0.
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
					Effect effect8;
					(effect8 = EffectPool.obtain()).reset(item.x, item.y, item.type);
					EffectPool.liveEffects.addElement(effect8);

					if (freeItems.size() < 10) freeItems.addElement(item);
					activeItems.removeElementAt(k1);
					Score.addScore(1);
				}
			} else if (item.missed) {
				if (freeItems.size() < 10) freeItems.addElement(item);
				activeItems.removeElementAt(k1);
			} else {
				item.update(i1);
			}
		}

		if (Score.lives > 0) {
			spawnDelay -= i1;
			if (spawnDelay <= 0) {
				spawnTimer--;
				// Lanes launch from the highest index down to 0. j2 is read before fillLanes
				// refills the lanes, so the last item of a wave still launches.
				int j2 = laneTypes[spawnTimer];
				if (spawnTimer <= 0) {
					int i3;
					// The gap between waves is in [i3, 2*i3). i3 shrinks by 10 per wave down to
					// 1700, reached at wave 130.
					if ((i3 = 3000 - (waveIndex * 10)) < 1700) i3 = 1700;
					spawnDelay = i3 + RandomUtil.nextInt(i3);
					if (waveIndex < waveTypes.length) {
						fillLanes(waveTypes[waveIndex], waveCounts[waveIndex]);
						spawnTimer = waveTypes[waveIndex];
						waveIndex++;
					} else {
						// After the scripted waves, a wave has 2..5 items with at most 3 bombs,
						// and about half the time none.
						int k2 = 2 + RandomUtil.nextInt(4);
						int l2;
						if ((l2 = RandomUtil.nextInt(k2)) > 3) l2 = 3;
						if (RandomUtil.nextInt(100) > 50) l2 = 0;
						fillLanes(k2, l2);
						spawnTimer = k2;
						waveIndex++;
					}
				} else if (laneCount >= 4) {
					spawnDelay = 200 + RandomUtil.nextInt(200);
				} else {
					spawnDelay = 300 + RandomUtil.nextInt(300);
				}
				FallingItem item1;
				if (freeItems.size() > 0) {
					item1 = (FallingItem) freeItems.elementAt(0);
					freeItems.removeElementAt(0);
				} else {
					item1 = new FallingItem();
				}
				FallingItem item2;
				(item2 = item1).launch(j2);
				activeItems.addElement(item2);
				spawnCounter = ++spawnCounter % 5;
			}
		}
	}

	// Marks j1 of the first i1 lanes as bombs (type 5) and gives the others random food types.
	private static void fillLanes(int i1, int j1) {
		laneCount = i1;
		if (j1 == i1) {
			for (int k1 = 0; k1 < i1; k1++) laneTypes[k1] = 5;
		} else if (j1 == 0) {
			for (int l1 = 0; l1 < i1; l1++) laneTypes[l1] = RandomUtil.nextInt(5);
		} else {
			// -1 marks lanes not yet made bombs.
			laneTypes[0] = (laneTypes[1] = (laneTypes[2] = (laneTypes[3] = (laneTypes[4] = -1))));

			int k2 = 1;
			int i3 = RandomUtil.nextInt(i1);
			// Bombs are placed two lanes apart, wrapping around; on a taken lane the walk moves
			// one further.
			for (laneTypes[i3] = 5; k2 < j1;) {
				i3 += 2;
				i3 %= i1;
				if (laneTypes[i3] != 5) {
					laneTypes[i3] = 5;
					k2++;
					continue;
				}
				i3++;
			}

			for (int j3 = 0; j3 < i1; j3++) if (laneTypes[j3] != 5) laneTypes[j3] = RandomUtil.nextInt(5);

		}
	}

	public static void drawAll() {
		int i1 = activeItems.size();
		for (int j1 = 0; j1 < i1; j1++) ((FallingItem) activeItems.elementAt(j1)).draw();

	}

	public static void checkHits(int i1, int j1, int k1, int l1) {
		int i2 = activeItems.size();
		for (int j2 = 0; j2 < i2; j2++) {
			FallingItem item;
			if (!(item = (FallingItem) activeItems.elementAt(j2)).sliced && !item.missed && item.intersects(i1, j1, k1, l1)) {
				if (item.type != 5) {
					// Keeps the last five food slice times, newest first. Bombs are not counted.
					for (int i3 = 3; i3 >= 0; i3--) sliceTimes[i3 + 1] = sliceTimes[i3];

					sliceTimes[0] = Score.time;
					comboPending = true;
				}
				// Removal and scoring happen in updateAll.
				item.sliced = true;
			}
		}

	}

	// Once 300 ms have passed since the last slice, returns the combo size of slices made close together.
	static int getCombo() {
		if (!comboPending) return 0;
		// A value of 0 means no slice is recorded yet.
		if (sliceTimes[0] == 0) return 0;
		if (Score.time - sliceTimes[0] < 300) return 0;
		int i1 = 0;
		// The combo is 3, 4 or 5, taken from the oldest slice within 300 ms of the newest. For
		// example, slices at 1000, 1100 and 1200 give 3. Two slices give 0.
		for (int j1 = 2; j1 < 5; j1++) {
			int k1;
			if ((k1 = sliceTimes[0] - sliceTimes[j1]) < 300) i1 = j1 + 1;
		}

		// This ensures each combo is reported once.
		comboPending = false;
		return i1;
	}
}
