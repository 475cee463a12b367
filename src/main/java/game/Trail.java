/*
 * One finger-trail point that lives 240 ms: TrailPool reuses instances through init, Game.step
 * calls tick, and Renderer.drawTrail picks one of the five images from loadImages by its age.
 */
package game;

import game.graphics.ImageLoader;
import game.graphics.Sprite;

public final class Trail {

    public static Sprite[] images = null;
    public int age;
    public float x;
    public float y;
    public boolean done = false;

    public static void loadImages() {
        Trail.images = new Sprite[0x5];
        Trail.images[0] = ImageLoader.load("/gameplay/fingertrail/ft1.png");
        Trail.images[1] = ImageLoader.load("/gameplay/fingertrail/ft2.png");
        Trail.images[2] = ImageLoader.load("/gameplay/fingertrail/ft3.png");
        Trail.images[3] = ImageLoader.load("/gameplay/fingertrail/ft4.png");
        Trail.images[4] = ImageLoader.load("/gameplay/fingertrail/ft5.png");
    }

    public final void tick(int delta) {
        this.age += delta;
        // The renderer draws up to 250 ms, so a trail is recycled before its last frame runs out.
        if (this.age >= 0xF0) {
            this.done = true;
        }
    }

    public final void init(float x, float y) {
        this.done = false;
        this.age = 0;
        this.x = x;
        this.y = y;
    }

    public final void draw() {
        Renderer.drawTrail(this);
    }

}
