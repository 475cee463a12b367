/*
 * Converts layout coordinates to screen positions as offset + (centre - half size) *
 * GameWorld.scale. Each sprite is drawn from that top-left corner. Each draw method picks an
 * animation frame from the object's age in milliseconds. The offsets and scale are set by
 * GameWorld.updateLayout.
 */
package app.engine;

import javax.microedition.lcdui.Graphics;
import game.graphics.DrawUtil;
import game.graphics.Sprite;
import game.graphics.ImageLoader;

public final class Renderer {
    public static float offsetX = 0.0F;
    public static float offsetY = 0.0F;
    private static Sprite background = null;

    public static void loadImages() {
        background = ImageLoader.loadImage("/menu/game_bg.png");
    }

    public static void drawBackground() {
        if (background == null) return;
        DrawUtil.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public static void drawFood(FoodItem f) {
        float x0 = f.x;
        float y0 = f.y;
        if (f.kind == 5) {
            // Bomb frames change every 100 ms and loop over four frames. Age 250 shows frame 2,
            // and age 450 wraps back to frame 0.
            int frame = (f.age / 100) % 4;
            DrawUtil.drawRegionScaled(FoodItem.bombImages[frame],
                offsetX + (x0 - f.width / 2.0F) * GameWorld.scale,
                offsetY + (y0 - f.height / 2.0F) * GameWorld.scale,
                0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
        } else {
            // This writes the wrapped kind back into the item itself.
            f.kind %= 6;
            int frame = 0;
            DrawUtil.drawRegionScaled(FoodItem.foodImages[f.kind][frame],
                offsetX + (x0 - f.width / 2.0F) * GameWorld.scale,
                offsetY + (y0 - f.height / 2.0F) * GameWorld.scale,
                0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
        }
    }

    public static void drawProjectile(Projectile p) {
        float x0 = p.x;
        float y0 = p.y;
        if (p.kind == 5) {
            // The explosion moves forward one frame every 100 ms and holds on the last frame from
            // 300 ms onward.
            int frame = p.age / 100;
            if (frame > 3) frame = 3;
            DrawUtil.drawRegionScaled(FoodItem.explosionImages[frame],
                offsetX + (x0 - p.width / 2.0F) * GameWorld.scale,
                offsetY + (y0 - p.height / 2.0F) * GameWorld.scale,
                0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
        } else {
            p.kind %= 6;
            // Food pieces use their variant, 0 to 2, as the image column.
            int frame = p.variant;
            DrawUtil.drawRegionScaled(FoodItem.foodImages[p.kind][frame],
                offsetX + (x0 - p.width / 2.0F) * GameWorld.scale,
                offsetY + (y0 - p.height / 2.0F) * GameWorld.scale,
                0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
        }
    }

    public static void drawSplash(Splatter s) {
        // A splatter stops drawing at 300 ms. Frames change every 60 ms, so age 150 shows frame 2.
        if (s.age >= 300) return;
        float x0 = s.posX;
        float y0 = s.posY;
        int frame = (s.age / 60) % 5;
        DrawUtil.drawRegionScaled(Splatter.altSplatterSprites[frame],
            offsetX + (x0 - 205.0F / 2.0F) * GameWorld.scale,
            offsetY + (y0 - 217.0F / 2.0F) * GameWorld.scale,
            0.0F, 0.0F, 1.0F, 1.0F, s.tint);
    }

    /**
     * Trail points are used directly as screen coordinates, with no offset or scaling of the
     * position. Only the 48-unit sprite size is scaled for centring: at scale 0.4 the shift is
     * 9.6.
     */
    public static void drawTrail(TrailDot d) {
        if (d.age >= 250) return;
        float x0 = d.x;
        float y0 = d.y;
        int frame = (d.age / 50) % 5;
        DrawUtil.drawRegionScaled(TrailDot.frames[frame],
            x0 - (GameWorld.scale * 48.0F) / 2.0F,
            y0 - (GameWorld.scale * 48.0F) / 2.0F,
            0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
    }
}
