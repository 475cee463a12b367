/*
 * Represents one short-lived dot of the finger trail. start places the dot and resets its age, and
 * advance ages it and marks it dead at 240 ms. Renderer draws it using one of the five frames from
 * loadFrames, so loadFrames must run before the first draw.
 */
package app.engine;

import game.graphics.Sprite;
import game.graphics.ImageLoader;

public final class TrailDot {
    public static Sprite[] frames = null;
    public float x;
    public float y;
    public int age;
    public boolean dead = false;

    public static void loadFrames() {
        frames = new Sprite[5];
        frames[0] = ImageLoader.load("/gameplay/fingertrail/ft1.png");
        frames[1] = ImageLoader.load("/gameplay/fingertrail/ft2.png");
        frames[2] = ImageLoader.load("/gameplay/fingertrail/ft3.png");
        frames[3] = ImageLoader.load("/gameplay/fingertrail/ft4.png");
        frames[4] = ImageLoader.load("/gameplay/fingertrail/ft5.png");
    }

    public final void start(float x, float y) {
        dead = false;
        age = 0;
        this.x = x;
        this.y = y;
    }

    public final void advance(int delta) {
        age += delta;
        // At 50 ms per frame, 240 ms is enough to show frames 0 to 4 before the dot is marked dead
        // and GameWorld recycles it.
        if (age >= 240) dead = true;
    }

    public final void draw() {
        Renderer.drawTrail(this);
    }
}
