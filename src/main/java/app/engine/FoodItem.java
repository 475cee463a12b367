/*
 * Simulates one item thrown up from y 900 in the 480-by-800 layout space that Renderer scales to
 * the screen. launch picks a random start x, an upward speed that depends on the kind and on
 * WaveSpawner.waveIndex, and a horizontal velocity aimed at a random landing x. advance then moves
 * the item along a parabola computed from its age, and intersectsSwipe tests a swipe against its
 * box. The static sprite and size tables are shared by all items and by Projectile. loadImages
 * must fill them before any launch or draw.
 */
package app.engine;

import game.graphics.Sprite;
import game.graphics.ImageLoader;
import core.Geometry;
import core.RandomUtil;

public final class FoodItem {
    public int kind = 0;
    public boolean sliced = false;
    public boolean fallen = false;
    /**
     * Stays at -1 until launch resets it to 0, and counts milliseconds after that.
     */
    public int age = -1;
    private float startX;
    private float startY;
    public float rotation;
    /**
     * True from launch until the first step in which y grows, which is when the item passes its
     * peak.
     */
    private boolean rising = false;
    private float launchSpeed = 0.0F;
    public float horizontalVelocity = 0.0F;
    public float x;
    public float y;
    public float width;
    public float height;

    public static Sprite[][] foodImages = null;
    public static Sprite[] bombImages = null;
    public static Sprite[] explosionImages = null;

    private static float scaleFactor = 0.5F;
    /**
     * With the 0.5 factor, minSpeed is 900, maxSpeed is 1250 and gravity is 1000 units per second
     * squared. At 900 the peak comes after 0.9 s, at 900²/2000 = 405 units above the start, which
     * is y 495.
     */
    private static float minSpeed = 1800.0F * scaleFactor;
    private static float maxSpeed = 2500.0F * scaleFactor;
    private static float gravity = 2000.0F * scaleFactor;
    public static float[] widths;
    public static float[] heights;

    public static void loadImages() {
        foodImages = new Sprite[6][3];
        foodImages[0][0] = ImageLoader.load("/gameplay/food/awokado_0.png");
        foodImages[0][1] = ImageLoader.load("/gameplay/food/awokado_1.png");
        foodImages[0][2] = ImageLoader.load("/gameplay/food/awokado_2.png");
        foodImages[1][0] = ImageLoader.load("/gameplay/food/crab_0.png");
        foodImages[1][1] = ImageLoader.load("/gameplay/food/crab_1.png");
        foodImages[1][2] = ImageLoader.load("/gameplay/food/crab_2.png");
        foodImages[2][0] = ImageLoader.load("/gameplay/food/glon_0.png");
        foodImages[2][1] = ImageLoader.load("/gameplay/food/glon_1.png");
        foodImages[2][2] = ImageLoader.load("/gameplay/food/glon_2.png");
        foodImages[3][0] = ImageLoader.load("/gameplay/food/imbir_0.png");
        foodImages[3][1] = ImageLoader.load("/gameplay/food/imbir_1.png");
        foodImages[3][2] = ImageLoader.load("/gameplay/food/imbir_2.png");
        foodImages[4][0] = ImageLoader.load("/gameplay/food/kawior_0.png");
        foodImages[4][1] = ImageLoader.load("/gameplay/food/kawior_1.png");
        foodImages[4][2] = ImageLoader.load("/gameplay/food/kawior_2.png");
        bombImages = new Sprite[4];
        bombImages[0] = ImageLoader.load("/gameplay/bomb/f1.png");
        bombImages[1] = ImageLoader.load("/gameplay/bomb/f2.png");
        bombImages[2] = ImageLoader.load("/gameplay/bomb/f3.png");
        bombImages[3] = ImageLoader.load("/gameplay/bomb/f4.png");
        explosionImages = new Sprite[4];
        explosionImages[0] = ImageLoader.load("/gameplay/bomb/fuguboom1.png");
        explosionImages[1] = ImageLoader.load("/gameplay/bomb/fuguboom2.png");
        explosionImages[2] = ImageLoader.load("/gameplay/bomb/fuguboom3.png");
        explosionImages[3] = ImageLoader.load("/gameplay/bomb/fuguboom4.png");

        widths = new float[6];
        heights = new float[6];
        widths[0] = 275.0F / 2.0F; heights[0] = 275.0F / 2.0F;
        widths[1] = 275.0F / 2.0F; heights[1] = 275.0F / 2.0F;
        widths[2] = 275.0F / 2.0F; heights[2] = 275.0F / 2.0F;
        widths[3] = 275.0F / 2.0F; heights[3] = 275.0F / 2.0F;
        widths[4] = 275.0F / 2.0F; heights[4] = 275.0F / 2.0F;
        // Kinds 0 to 4 are 137.5 units square. Kind 5, which Renderer draws with the bomb frames,
        // is 169.40001.
        widths[5] = 169.40001F; heights[5] = 169.40001F;
    }

    public final void advance(int delta) {
        age += delta;
        float g = gravity;
        float t = age / 1000.0F;
        float py = startY;
        // y comes from a closed formula over the total age rather than by adding per-step changes,
        // so rounding never builds up. Screen y grows downward, so the upward displacement is
        // subtracted from the start.
        float py2 = py - (launchSpeed * t - g * t * t / 2.0F);
        // horizontalVelocity is in units per millisecond, so x moves step by step with delta.
        x += delta * horizontalVelocity;
        if (py2 > y) rising = false;
        y = py2;
        rotation += 90.0F * delta / 1000.0F;
        // At launch y is exactly 900 and rising is true, so the item only counts as fallen once it
        // comes back down past its start line.
        if (!rising && y > 900.0F) fallen = true;
    }

    public final void launch(int kind) {
        age = 0;
        // The start x is 80 plus RandomUtil.nextInt(320).
        startX = 80.0F + RandomUtil.nextInt(320);
        startY = 900.0F;
        // Before wave 40, the lowest speed starts higher and drops as the waves go on. From wave
        // 40 on, a plain item's lower bound is minSpeed. Each branch adds RandomUtil.nextInt of
        // the gap between its lower bound and maxSpeed.
        if (WaveSpawner.waveIndex < 40) {
            if (kind == 5) {
                // For the bomb kind, nextInt(100) values above 30 take the higher 1.3 lower bound.
                // With minSpeed 900 that bound is 1170, and the random gap passed is 80.
                if (RandomUtil.nextInt(100) > 30) {
                    launchSpeed = 1.3F * minSpeed + RandomUtil.nextInt((int) (maxSpeed - 1.3F * minSpeed));
                } else {
                    launchSpeed = 1.2F * minSpeed + RandomUtil.nextInt((int) (maxSpeed - 1.2F * minSpeed));
                }
            } else {
                // Example: at wave 0, t is 0.2, so the lower bound is 1080 and nextInt receives
                // 170. At wave 39, t is 0.005 and the bound is 904.5.
                float t = (40 - WaveSpawner.waveIndex) / 200.0F;
                launchSpeed = (1.0F + t) * minSpeed + RandomUtil.nextInt((int) (maxSpeed - (1.0F + t) * minSpeed));
            }
        } else if (kind == 5) {
            if (RandomUtil.nextInt(100) > 30) {
                launchSpeed = 1.2F * minSpeed + RandomUtil.nextInt((int) (maxSpeed - 1.2F * minSpeed));
            } else {
                launchSpeed = 1.1F * minSpeed + RandomUtil.nextInt((int) (maxSpeed - 1.1F * minSpeed));
            }
        } else {
            launchSpeed = 1.0F * minSpeed + RandomUtil.nextInt((int) (maxSpeed - 1.0F * minSpeed));
        }
        rising = true;
        sliced = false;
        fallen = false;
        this.kind = kind;
        width = widths[this.kind];
        height = heights[this.kind];
        y = startY;
        x = startX;
        rotation = 0.0F;
        // This is the time in seconds to climb and fall back to the start height. A launch speed
        // of 1000 gives 2 s.
        float flightTime = 2.0F * launchSpeed / gravity;
        // The velocity would carry the item to a fresh random x after flightTime. Example: going
        // from 300 to 100 over 2000 ms gives -0.1 units per ms.
        horizontalVelocity = (80.0F + RandomUtil.nextInt(320) - startX) / (flightTime * 1000.0F);
        // Starts right of 240 are forced to move left, and starts left of 180 are forced to move
        // right, keeping the magnitude. Between 180 and 240 the aimed sign is kept.
        if (startX > 240.0F) {
            horizontalVelocity = -Math.abs(horizontalVelocity);
        } else if (startX < 180.0F) {
            horizontalVelocity = Math.abs(horizontalVelocity);
        }
    }

    public final void draw() {
        Renderer.drawFood(this);
    }

    /**
     * Tests the swipe against the top, right, bottom and left edges of the box centred on x and y.
     * It accepts as soon as Geometry.segmentIntersection returns a value between 0 and 1.
     */
    public final boolean intersectsSwipe(int x1, int y1, int x2, int y2) {
        double d;
        if ((d = Geometry.segmentIntersection(x - width / 2.0F, y - height / 2.0F, x + width / 2.0F, y - height / 2.0F, x1, y1, x2, y2)) >= 0.0 && d <= 1.0) return true;
        if ((d = Geometry.segmentIntersection(x + width / 2.0F, y - height / 2.0F, x + width / 2.0F, y + height / 2.0F, x1, y1, x2, y2)) >= 0.0 && d <= 1.0) return true;
        if ((d = Geometry.segmentIntersection(x - width / 2.0F, y + height / 2.0F, x + width / 2.0F, y + height / 2.0F, x1, y1, x2, y2)) >= 0.0 && d <= 1.0) return true;
        if ((d = Geometry.segmentIntersection(x - width / 2.0F, y - height / 2.0F, x - width / 2.0F, y + height / 2.0F, x1, y1, x2, y2)) >= 0.0 && d <= 1.0) return true;
        return false;
    }
}
