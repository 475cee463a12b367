/*
 * A short-lived splash effect. Each instance holds a position, a random tint and an age that
 * advance counts up until the splash is marked finished, and draw hands it to Renderer. loadImages
 * fills two static six-sprite arrays. Instances are recycled through SplatterPool, and spawnAt
 * resets them for reuse.
 */
package app.engine;

import game.graphics.Sprite;
import game.graphics.ImageLoader;
import core.RandomUtil;

public final class Splatter {
	private static Sprite[] splatterSprites;
	public static Sprite[] altSplatterSprites;
	public boolean finished;
	public int age;
	public float tint;
	public float posX;
	public float posY;

	static {
		Splatter.splatterSprites = null;
		Splatter.altSplatterSprites = null;
	}

	public Splatter() {
		this.finished = false;
	}

	public static void loadImages() {
		Splatter.splatterSprites = new Sprite[6];
		Splatter.splatterSprites[0] = ImageLoader.load("/gameplay/splatters/splatter_01.png");
		Splatter.splatterSprites[1] = ImageLoader.load("/gameplay/splatters/splatter_02.png");
		Splatter.splatterSprites[2] = ImageLoader.load("/gameplay/splatters/splatter_03.png");
		Splatter.splatterSprites[3] = ImageLoader.load("/gameplay/splatters/splatter_04.png");
		Splatter.splatterSprites[4] = ImageLoader.load("/gameplay/splatters/splatter_05.png");
		Splatter.splatterSprites[5] = ImageLoader.load("/gameplay/splatters/bryzg2.png");
		Splatter.altSplatterSprites = new Sprite[6];
		Splatter.altSplatterSprites[0] = ImageLoader.load("/gameplay/splatters/0.png");
		Splatter.altSplatterSprites[1] = ImageLoader.load("/gameplay/splatters/1.png");
		Splatter.altSplatterSprites[2] = ImageLoader.load("/gameplay/splatters/2.png");
		Splatter.altSplatterSprites[3] = ImageLoader.load("/gameplay/splatters/3.png");
		Splatter.altSplatterSprites[4] = ImageLoader.load("/gameplay/splatters/4.png");
		Splatter.altSplatterSprites[5] = ImageLoader.load("/gameplay/splatters/5.png");
	}

	public final void advance(final int dt) {
		this.age += dt;
		// The splash is finished once accumulated dt reaches 3000; age keeps growing past that if
		// advance is still called.
		if (this.age >= 3000) {
			this.finished = true;
		}
	}

	public final void spawnAt(final float px, final float py, final int kind) {
		// Clear finished and age, since pooled instances arrive with values from their last use.
		this.finished = false;
		this.age = 0;
		this.posX = px;
		this.posY = py;
		// Tint is whatever RandomUtil.nextInt(255) returns, stored as a float.
		this.tint = RandomUtil.nextInt(255);
	}

	public final void draw() {
		Renderer.drawSplash(this);
	}
}
