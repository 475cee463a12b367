/*
 * Models one thrown food item or bomb. launch picks a random start, speed and sideways drift;
 * update moves the item along a gravity arc each frame; intersects tests a blade segment against
 * its bounding box. loadSprites must run before launch, since launch reads the static size tables.
 * ItemSpawner keeps the instances in a pool and reuses them, so launch resets every per-flight
 * field.
 */
package game;

import core.Geometry;
import core.RandomUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;

public final class FallingItem {

	/**
	 * Set by update once the item has turned downward and passed y 900; the spawner then removes
	 * it.
	 */
	public boolean missed = false;
	public int age = -1;
	private float startX;
	private float startY;
	/**
	 * True from launch until update sees y grow, which means the item has passed its apex and is
	 * falling.
	 */
	private boolean rising = false;
	private float launchSpeed = 0.0F;
	public float vx = 0.0F;
	public float x;
	public float y;
	public float spin;
	public float width;
	public float height;
	public int type = 0;
	public static Sprite[][] foodSprites = null;
	public static Sprite[] bombSprites = null;
	public static float[] widths;
	public static float[] heights;
	/**
	 * Speeds are in units per second and gravity in units per second squared, all halved by
	 * speedScale: minSpeed 900, maxSpeed 1250, gravity 1000.
	 */
	private static float speedScale = 0.5F;
	private static float minSpeed = 1800F * speedScale;
	private static float maxSpeed = 2500F * speedScale;
	private static float gravity = 2000F * speedScale;
	public boolean sliced = false;

	public static void loadSprites() {
		// Sprite paths include Game.level, so the images loaded depend on the level current when
		// this runs; rows 0 to 4 hold three frames each for the five food types.
		foodSprites = new Sprite[6][3];
		foodSprites[0][0] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/awokado_0.png").toString());
		foodSprites[0][1] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/awokado_1.png").toString());
		foodSprites[0][2] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/awokado_2.png").toString());
		foodSprites[1][0] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/crab_0.png").toString());
		foodSprites[1][1] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/crab_1.png").toString());
		foodSprites[1][2] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/crab_2.png").toString());
		foodSprites[2][0] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/glon_0.png").toString());
		foodSprites[2][1] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/glon_1.png").toString());
		foodSprites[2][2] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/glon_2.png").toString());
		foodSprites[3][0] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/imbir_0.png").toString());
		foodSprites[3][1] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/imbir_1.png").toString());
		foodSprites[3][2] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/imbir_2.png").toString());
		foodSprites[4][0] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/kawior_0.png").toString());
		foodSprites[4][1] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/kawior_1.png").toString());
		foodSprites[4][2] = ImageLoader.load(
			(new StringBuffer()).append("/gameplay/food/").append(Game.level).append("/kawior_2.png").toString());
		bombSprites = new Sprite[2];
		bombSprites[0] = ImageLoader.load("/gameplay/bomb/f1.png");
		bombSprites[1] = ImageLoader.load("/gameplay/bomb/f3.png");
		// Hit-box sizes indexed by item type, with index 5 used for bombs.
		widths = new float[6];
		heights = new float[6];
		widths[0] = 140.8F;
		heights[0] = 140.8F;
		widths[1] = 140.8F;
		heights[1] = 140.8F;
		widths[2] = 140.8F;
		heights[2] = 140.8F;
		widths[3] = 140.8F;
		heights[3] = 140.8F;
		widths[4] = 140.8F;
		heights[4] = 140.8F;
		widths[5] = 140.8F;
		heights[5] = 140.8F;
	}

	public void update(int ms) {
		age += ms;
		// vertical position: launched upward from startY, pulled back by gravity
		float f = (float) age / 1000F;
		// The arc is computed from elapsed time rather than integrated, so frame length adds no
		// drift: with launchSpeed 1000 and gravity 1000, y is 400 at t = 1 s (the apex) and back
		// at 900 at t = 2 s.
		float f1 = startY - (launchSpeed * f - gravity * f * f / 2.0F);
		// vx is in units per millisecond, so x moves by ms * vx each frame.
		x += ms * vx;
		if (f1 > y) rising = false;
		y = f1;
		spin += (90F * ms) / 1000F;
		// An item counts as missed only after it is falling and lower than y 900, the height it
		// started from.
		if (!rising && y > 900F) missed = true;
	}

	/**
	 * The type indexes widths and heights, so it must be 0..5. Type 5 gets higher speed floors.
	 */
	public void launch(int type) {
		age = 0;
		// The start x is 80 plus RandomUtil.nextInt(320); every item starts at y 900.
		startX = 80F + (float) RandomUtil.nextInt(320);
		startY = 900F;
		// Speed floors: before wave 40, food starts at 1.2 × minSpeed on wave 0 and eases to 1.0 ×
		// by wave 40, while bombs use 1.3 × on a roll above 30, else 1.2 ×, dropping to 1.2 × and
		// 1.1 × later. A random amount below maxSpeed minus the floor is then added.
		if (ItemSpawner.waveIndex < 40) {
			if (type == 5) {
				if (RandomUtil.nextInt(100) > 30) launchSpeed = (1.3F * minSpeed) + (float) RandomUtil.nextInt((int) (maxSpeed - (1.3F * minSpeed)));
				else launchSpeed = (1.2F * minSpeed) + (float) RandomUtil.nextInt((int) (maxSpeed - (1.2F * minSpeed)));
			} else {
				// Example: waveIndex 20 gives f 0.1, a floor of 990 and a random addition below
				// 260.
				float f = (float) (40 - ItemSpawner.waveIndex) / 200F;
				launchSpeed = ((1.0F + f) * minSpeed) + (float) RandomUtil.nextInt((int) (maxSpeed - ((1.0F + f) * minSpeed)));
			}
		} else if (type == 5) {
			if (RandomUtil.nextInt(100) > 30) launchSpeed = (1.2F * minSpeed) + (float) RandomUtil.nextInt((int) (maxSpeed - (1.2F * minSpeed)));
			else launchSpeed = (1.1F * minSpeed) + (float) RandomUtil.nextInt((int) (maxSpeed - (1.1F * minSpeed)));
		} else {
			launchSpeed = (1.0F * minSpeed) + (float) RandomUtil.nextInt((int) (maxSpeed - (1.0F * minSpeed)));
		}
		rising = true;
		sliced = false;
		missed = false;
		this.type = type;
		width = widths[type];
		height = heights[type];
		y = startY;
		x = startX;
		spin = 0.0F;
		// f1 is the flight time in seconds until the item returns to startY: launchSpeed 1000
		// gives 2 s.
		float f1 = (2.0F * launchSpeed) / gravity;
		float f2 = 80F + (float) RandomUtil.nextInt(320);
		// vx spreads the move to a random target x over that flight: start 100, target 300 and 2 s
		// give 0.1 per ms.
		vx = (f2 - startX) / (f1 * 1000F);
		// Items starting right of 240 are forced to move left and those left of 180 to move right;
		// between 180 and 240 the random direction stands.
		if (startX > 240F) vx = -Math.abs(vx);
		else if (startX < 180F) vx = Math.abs(vx);
	}

	/**
	 * Drawing is delegated to Renderer.drawPiece.
	 */
	public void draw() {
		Renderer.drawPiece(this);
	}

	/**
	 * Tests the segment (x1, y1)-(x2, y2) against each edge of the box centred on x, y. It counts a
	 * hit when the returned value lies in 0..1.
	 */
	public boolean intersects(int x1, int y1, int x2, int y2) {
		// Edges are tried top, right, bottom, left, and the method returns on the first hit.
		double d1 = Geometry.segmentIntersection(x - (width / 2.0F), y - (height / 2.0F), x + (width / 2.0F), y - (height / 2.0F), x1, y1, x2, y2);
		if (d1 >= 0.0D && d1 <= 1.0D) return true;
		double d2 = Geometry.segmentIntersection(x + (width / 2.0F), y - (height / 2.0F), x + (width / 2.0F), y + (height / 2.0F), x1, y1, x2, y2);
		if (d2 >= 0.0D && d2 <= 1.0D) return true;
		double d3 = Geometry.segmentIntersection(x - (width / 2.0F), y + (height / 2.0F), x + (width / 2.0F), y + (height / 2.0F), x1, y1, x2, y2);
		if (d3 >= 0.0D && d3 <= 1.0D) return true;
		double d4 = Geometry.segmentIntersection(x - (width / 2.0F), y - (height / 2.0F), x - (width / 2.0F), y + (height / 2.0F), x1, y1, x2, y2);
		if (d4 >= 0.0D && d4 <=
				1.0D) return true;
		else return false;
	}
}
