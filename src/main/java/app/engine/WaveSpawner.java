/*
 * Runs the falling-food waves. reset fills a free list of 20 items and plans the first wave.
 * update recycles sliced and fallen items, launches pieces and splatters, changes score or lives,
 * and counts down to the next spawn. The first 23 waves come from the two parallel tables, later
 * ones are rolled at random, and planWave writes each wave's kinds into laneSlots, which update
 * consumes from the top index down. tapTargets marks items cut by a swipe and records hit times
 * that takeComboLevel reads.
 */
package app.engine;

import core.RandomUtil;
import game.Score;
import java.util.Vector;

public final class WaveSpawner {
	/**
	 * Parallel tables: entry i gives the size of wave i and how many of its items are kind 5.
	 */
	private static int[] waveSizes = { 1, 2, 3, 3, 1, 2, 3, 3, 3, 2, 3, 4, 4, 3, 4, 2, 1, 3, 2, 4, 3, 1, 5 };
	private static int[] waveTypes = { 0, 0, 0, 0, 1, 0, 0, 1, 0, 2, 2, 0, 1, 0, 2, 0, 0, 3, 0, 3, 1, 0, 0 };
	public static int waveIndex = 0;
	/**
	 * Kinds for the wave being spawned, one per slot, up to five; -1 only while planWave is
	 * placing hazards.
	 */
	private static int[] laneSlots = new int[5];
	/**
	 * The size of the wave that planWave last filled.
	 */
	private static int laneCount;
	private static Vector freeTargets;
	private static Vector activeTargets;
	/**
	 * Time left until the next item launches, counted down by dt in update.
	 */
	private static int spawnTimer = 2000;
	/**
	 * Items of the current wave still to launch; the next one uses laneSlots[pendingSlots - 1].
	 */
	private static int pendingSlots = 0;
	private static int frameCounter = 0;
	private static int cycleIndex = 0;
	/**
	 * Game times of the last five non-hazard hits, newest at index 0.
	 */
	static int[] recentHitTimes = new int[5];
	private static boolean hasRecentHit = false;

	public static void reset() {
		WaveSpawner.freeTargets = new Vector();
		for (int i = 0; i < 20; ++i) {
			final FoodItem t = new FoodItem();
			WaveSpawner.freeTargets.addElement(t);
		}
		WaveSpawner.activeTargets = new Vector();
		WaveSpawner.spawnTimer = 2000;
		WaveSpawner.waveIndex = 0;
		// Wave 0 is planned here and waveIndex moves to 1, so update continues from the second
		// table entry.
		planWave(WaveSpawner.waveSizes[WaveSpawner.waveIndex], WaveSpawner.waveTypes[WaveSpawner.waveIndex]);
		WaveSpawner.pendingSlots = WaveSpawner.waveSizes[WaveSpawner.waveIndex];
		++WaveSpawner.waveIndex;
	}

	public static void update(final int dt) {
		// Walk backwards so removeElementAt(i) does not skip the next item.
		for (int i = WaveSpawner.activeTargets.size() - 1; i >= 0; --i) {
			final FoodItem t = (FoodItem) WaveSpawner.activeTargets.elementAt(i);
			if (t.sliced) {
				frameCounter = ((WaveSpawner.frameCounter + 1) % 8);
				// kind 5 is a hazard: slicing it costs a life
				if (t.kind == 5) {
					// Only up to 10 items are kept for reuse; past that the item is just dropped
					// from the active list.
					if (WaveSpawner.freeTargets.size() < 10) {
						WaveSpawner.freeTargets.addElement(t);
					}
					WaveSpawner.activeTargets.removeElementAt(i);
					final Projectile projectile = ProjectilePool.obtain();
					// A hazard produces one piece with its own horizontal velocity, a splatter and
					// a lost life; reaching 0 lives starts the countdown.
					projectile.launch(t.kind, 1, t.x, t.y, t.rotation, t.horizontalVelocity, 0.0f);
					ProjectilePool.activeList.addElement(projectile);
					final Splatter splatter = SplatterPool.obtain();
					splatter.spawnAt(t.x, t.y, t.kind);
					SplatterPool.active.addElement(splatter);
					if (--Score.lives <= 0) {
						GameWorld.startCountdown(true);
					}
				} else {
					// Keep the sideways speed at least 0.05 so the two halves separate: 0.02
					// becomes 0.05, and the halves move at 0.15 and -0.15. A speed of exactly 0
					// stays 0.
					if (Math.abs(t.horizontalVelocity) < 0.05f) {
						if (t.horizontalVelocity > 0.0f) {
							t.horizontalVelocity = 0.05f;
						}
						if (t.horizontalVelocity < 0.0f) {
							t.horizontalVelocity = -0.05f;
						}
					}
					Projectile projectile = ProjectilePool.obtain();
					projectile.launch(t.kind, 1, t.x, t.y, t.rotation, 3.0f * t.horizontalVelocity, 0.0f);
					ProjectilePool.activeList.addElement(projectile);
					projectile = ProjectilePool.obtain();
					projectile.launch(t.kind, 2, t.x, t.y, t.rotation, -3.0f * t.horizontalVelocity, 0.0f);
					ProjectilePool.activeList.addElement(projectile);
					final Splatter splatter = SplatterPool.obtain();
					splatter.spawnAt(t.x, t.y, t.kind);
					SplatterPool.active.addElement(splatter);
					if (WaveSpawner.freeTargets.size() < 10) {
						WaveSpawner.freeTargets.addElement(t);
					}
					WaveSpawner.activeTargets.removeElementAt(i);
					Score.addScore(1);
				}
			} else if (t.fallen) {
				if (WaveSpawner.freeTargets.size() < 10) {
					WaveSpawner.freeTargets.addElement(t);
				}
				WaveSpawner.activeTargets.removeElementAt(i);
				// A dropped hazard costs nothing. A dropped food item costs a life, and the drop
				// that reaches 0 starts the countdown; lives never go below 0 here.
				if (t.kind != 5) {
					if (Score.lives == 1) {
						--Score.lives;
						GameWorld.startCountdown(true);
					} else if (Score.lives > 1) {
						--Score.lives;
					}
				}
			} else {
				t.advance(dt);
			}
		}
		// The timer only runs while lives remain, because the subtraction is skipped when the
		// first test fails.
		if (Score.lives > 0 && (WaveSpawner.spawnTimer -= dt) <= 0) {
			--WaveSpawner.pendingSlots;
			// Read the kind before planWave below can overwrite laneSlots for the next wave.
			final int slotKind = WaveSpawner.laneSlots[WaveSpawner.pendingSlots];
			if (WaveSpawner.pendingSlots <= 0) {
				// The gap after a wave shrinks by 10 per wave down to 1700, reached at waveIndex
				// 130 (3000 - 1300); the timer is that base plus RandomUtil.nextInt(base).
				int baseDelay = 3000 - WaveSpawner.waveIndex * 10;
				if (baseDelay < 1700) {
					baseDelay = 1700;
				}
				WaveSpawner.spawnTimer = baseDelay + RandomUtil.nextInt(baseDelay);
				if (WaveSpawner.waveIndex < WaveSpawner.waveSizes.length) {
					planWave(WaveSpawner.waveSizes[WaveSpawner.waveIndex], WaveSpawner.waveTypes[WaveSpawner.waveIndex]);
					WaveSpawner.pendingSlots = WaveSpawner.waveSizes[WaveSpawner.waveIndex];
					++WaveSpawner.waveIndex;
				} else {
					// Past the tables, size is 2 + nextInt(4) and the hazard count is
					// nextInt(size) capped at 3, then replaced by 0 whenever nextInt(100) exceeds
					// 50.
					final int size = 2 + RandomUtil.nextInt(4);
					int fType = RandomUtil.nextInt(size);
					if (fType > 3) {
						fType = 3;
					}
					if (RandomUtil.nextInt(100) > 50) {
						fType = 0;
					}
					planWave(size, fType);
					WaveSpawner.pendingSlots = size;
					++WaveSpawner.waveIndex;
				}
			} else if (WaveSpawner.laneCount >= 4) {
				WaveSpawner.spawnTimer = 200 + RandomUtil.nextInt(200);
			} else {
				WaveSpawner.spawnTimer = 300 + RandomUtil.nextInt(300);
			}
			// Reuse the front of the free list, or allocate when it is empty.
			final FoodItem t2 = (WaveSpawner.freeTargets.size() > 0) ? ((FoodItem) WaveSpawner.freeTargets.elementAt(0)) : new FoodItem();
			if (WaveSpawner.freeTargets.size() > 0) {
				WaveSpawner.freeTargets.removeElementAt(0);
			}
			t2.launch(slotKind);
			WaveSpawner.activeTargets.addElement(t2);
			WaveSpawner.cycleIndex = (++WaveSpawner.cycleIndex % 5);
		}
	}

	// Fills the slots of the next wave; dangerMode is how many of them get the hazard kind 5
	private static void planWave(final int count, final int dangerMode) {
		// Records the size for update's spacing choice; count must be at most 5, the length of
		// laneSlots, and dangerMode at most count.
		WaveSpawner.laneCount = count;
		if (dangerMode == count) {
			for (int i = 0; i < count; ++i) {
				WaveSpawner.laneSlots[i] = 5;
			}
			return;
		}
		if (dangerMode == 0) {
			for (int i = 0; i < count; ++i) {
				WaveSpawner.laneSlots[i] = RandomUtil.nextInt(5);
			}
			return;
		}
		// Clear all five slots so hazard marks left from an earlier wave are not taken as already
		// placed.
		WaveSpawner.laneSlots[4] = -1;
		WaveSpawner.laneSlots[3] = -1;
		WaveSpawner.laneSlots[2] = -1;
		WaveSpawner.laneSlots[1] = -1;
		WaveSpawner.laneSlots[0] = -1;
		int filled = 1;
		int current = RandomUtil.nextInt(count);
		WaveSpawner.laneSlots[current] = 5;
		// Place the rest two slots apart, wrapping by count, and step one further when a slot
		// already holds a hazard. For count 4, dangerMode 2 and start 1, slots 1 and 3 get kind 5
		// and slots 0 and 2 get random kinds.
		while (filled < dangerMode) {
			current += 2;
			current %= count;
			if (WaveSpawner.laneSlots[current] != 5) {
				WaveSpawner.laneSlots[current] = 5;
				++filled;
			} else {
				++current;
			}
		}
		for (int i = 0; i < count; ++i) {
			if (WaveSpawner.laneSlots[i] != 5) {
				WaveSpawner.laneSlots[i] = RandomUtil.nextInt(5);
			}
		}
	}

	public static void drawTargets() {
		for (int i = 0, n = WaveSpawner.activeTargets.size(); i < n; ++i) {
			((FoodItem) WaveSpawner.activeTargets.elementAt(i)).draw();
		}
	}

	public static void tapTargets(final int px, final int py, final int x, final int y) {
		for (int i = 0, n = WaveSpawner.activeTargets.size(); i < n; ++i) {
			final FoodItem t = (FoodItem) WaveSpawner.activeTargets.elementAt(i);
			// Items already sliced or fallen are skipped, so an item is cut only once.
			if (!t.sliced && !t.fallen && t.intersectsSwipe(px, py, x, y)) {
				if (t.kind != 5) {
					// Shift the hit history one place older, dropping the oldest, then store the
					// current time at index 0; hazards are not recorded.
					for (int j = 3; j >= 0; --j) {
						WaveSpawner.recentHitTimes[j + 1] = WaveSpawner.recentHitTimes[j];
					}
					WaveSpawner.recentHitTimes[0] = Score.time;
					WaveSpawner.hasRecentHit = true;
				}
				t.sliced = true;
			}
		}
	}

	// Returns 3..5 when that many hits came within 150 of the latest one, otherwise 0
	static int takeComboLevel() {
		if (!WaveSpawner.hasRecentHit) {
			return 0;
		}
		// Wait until 150 has passed since the latest hit, so a combo is scored only after a burst
		// ends; a latest time of 0 counts as no hit.
		if (WaveSpawner.recentHitTimes[0] == 0 || Score.time - WaveSpawner.recentHitTimes[0] < 150) {
			return 0;
		}
		int level = 0;
		// Hits at 1000, 1050 and 1100 leave index 0 at 1100 and index 2 at 1000, and 1100 - 1000 =
		// 100 < 150 gives level 3. Index 1 is not checked, so two hits never count.
		for (int i = 2; i < 5; ++i) {
			final int dt = WaveSpawner.recentHitTimes[0] - WaveSpawner.recentHitTimes[i];
			if (dt < 150) {
				level = i + 1;
			}
		}
		// Consume the burst so the same hits are not reported again.
		WaveSpawner.hasRecentHit = false;
		return level;
	}
}
