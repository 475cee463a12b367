/*
 * Simulates a thrown piece or explosion that starts from a given point with no upward speed, so it
 * falls from rest. The fall uses the same closed-form parabola as FoodItem, with gravity 1200.
 * launch takes its size from FoodItem's tables, so FoodItem.loadImages must run first. GameWorld
 * advances it through ProjectilePool until done, and Renderer draws it.
 */
package app.engine;

public final class Projectile {
    public int kind = 0;
    public int variant = 0;
    public boolean hit = false;
    public boolean done = false;
    public int age = -1;
    private float startX;
    private float startY;
    private float rotation;
    private boolean airborne = false;
    private float verticalSpeed = 0.0F;
    private float horizontalSpeed = 0.0F;
    public float x;
    public float y;
    public float width;
    public float height;

    private static float speedFactor = 0.6F;
    /**
     * 2000 times 0.6 gives 1200 units per second squared. Example: dropping 400 units takes √(800
     * / 1200), about 0.82 s.
     */
    private static float gravity = 2000.0F * speedFactor;

    public final void advance(int delta) {
        age += delta;
        float g = gravity;
        float t = age / 1000.0F;
        float py = startY;
        float py2 = py - (verticalSpeed * t - g * t * t / 2.0F);
        x += delta * horizontalSpeed;
        if (py2 > y) airborne = false;
        y = py2;
        rotation += 90.0F * delta / 1000.0F;
        // Because verticalSpeed is 0, y grows on the first step and airborne clears at once. done
        // then waits only for y to pass 900.
        if (!airborne && y > 900.0F) done = true;
    }

    public final void launch(int kind, int variant, float x, float y, float vy, float vx, float speed) {
        age = 0;
        startX = x;
        startY = y;
        verticalSpeed = 0.0F;
        airborne = true;
        hit = false;
        done = false;
        this.kind = kind;
        this.variant = variant;
        width = FoodItem.widths[this.kind];
        height = FoodItem.heights[this.kind];
        this.y = startY;
        this.x = startX;
        rotation = vy;
        horizontalSpeed = vx;
    }

    public final void draw() {
        Renderer.drawProjectile(this);
    }
}
