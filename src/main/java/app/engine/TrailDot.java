package app.engine;

import gfx.Sprite;
import gfx.SpriteLoader;

public final class TrailDot {
    public static Sprite[] frames = null;
    public float x;
    public float y;
    public int age;
    public boolean dead = false;

    public static void loadFrames() {
        frames = new Sprite[5];
        frames[0] = SpriteLoader.loadSprite("/gameplay/fingertrail/ft1.png");
        frames[1] = SpriteLoader.loadSprite("/gameplay/fingertrail/ft2.png");
        frames[2] = SpriteLoader.loadSprite("/gameplay/fingertrail/ft3.png");
        frames[3] = SpriteLoader.loadSprite("/gameplay/fingertrail/ft4.png");
        frames[4] = SpriteLoader.loadSprite("/gameplay/fingertrail/ft5.png");
    }

    /**
     * Resets every field advance and drawTrail read, so pooled dots can be reused.
     */
    public final void start(float x, float y) {
        dead = false;
        age = 0;
        this.x = x;
        this.y = y;
    }

    public final void advance(int delta) {
        age += delta;
        // Marked dead at 240 ms, just before drawTrail stops drawing it at 250.
        if (age >= 240) dead = true;
    }

    public final void draw() {
        Renderer.drawTrail(this);
    }
}
