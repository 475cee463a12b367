/*
 * Draws the background, falling pieces, flying pieces, effects and trail points; pieces are mapped
 * from 480 by 800 design coordinates to the screen through offsetX, offsetY and Game.scale, which
 * Game.updateScale sets.
 */
package game;

import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;

public final class Renderer {

    public static float offsetX = 0f;
    public static float offsetY = 0f;
    private static Sprite background = null;

    public static void loadBackground() {
        StringBuffer path = new StringBuffer();
        // Example: level 2 loads "/menu/game_bg2.png".
        background = ImageLoader.loadImage((path.append("/menu/game_bg").append(Game.level).append(".png")).toString());
    }

    public static void drawBackground() {
        if (background == null) {
            return;
        }
        // 0x14 is the MIDP TOP | LEFT anchor.
        DrawUtil.drawImage(background, 0, 0, 0x14);
    }

    public static void drawPiece(FallingItem item) {
        float x = item.x;
        float y = item.y;
        if (item.type == 0x5) {
            // Bombs alternate between two frames every 300 ms; age 650 gives 650 / 300 = 2, so
            // frame 0.
            int frame = (item.age / 0x12C) % 2;
            DrawUtil.drawRegionScaled(FallingItem.bombSprites[frame], offsetX + ((x - (((float) item.width) / 2f)) * Game.scale), offsetY + ((y - (((float) item.height) / 2f)) * Game.scale), 0f, 0f, 1f, 1f, 0f);
        }
        else {
            // The type is wrapped into 0 to 5 and written back to the item.
            item.type = item.type % 0x6;
            DrawUtil.drawRegionScaled(FallingItem.foodSprites[item.type][0], offsetX + ((x - (((float) item.width) / 2f)) * Game.scale), offsetY + ((y - (((float) item.height) / 2f)) * Game.scale), 0f, 0f, 1f, 1f, 0f);
        }
    }

    public static void drawFlyer(Projectile projectile) {
        float x = projectile.x;
        float y = projectile.y;
        // Column 5 is never drawn as a flyer.
        if (projectile.column == 0x5) {
            return;
        }
        projectile.column = projectile.column % 0x6;
        DrawUtil.drawRegionScaled(FallingItem.foodSprites[projectile.column][projectile.row], offsetX + ((x - (projectile.sizeW / 2f)) * Game.scale), offsetY + ((y - (projectile.sizeH / 2f)) * Game.scale), 0f, 0f, 1f, 1f, 0f);
    }

    public static void drawEffect(Effect effect) {
        // Effects draw nothing from 300 ms on; the frame advances every 60 ms, and only kind 5 in
        // frame 0 fills the screen.
        if (effect.age >= 0x12C) {
            return;
        }
        int frame = (effect.age / 0x3C) % 5;
        if (effect.kind == 5) {
            switch (frame) {
                case 0: {
                    DrawUtil.clearScreen(-1593835521);
                    break;
                }
            }
        }
    }

    public static void drawTrail(Trail trail) {
        if (trail.age >= 0xFA) {
            return;
        }
        float x = trail.x;
        float y = trail.y;
        int frame = (trail.age / 0x32) % 5;
        // Trail positions are used as screen coordinates directly; only the 48-unit half size is
        // scaled.
        DrawUtil.drawRegionScaled(Trail.images[frame], x - ((Game.scale * 48f) / 2f), y - ((Game.scale * 48f) / 2f), 0f, 0f, 1f, 1f, 0f);
    }

}
