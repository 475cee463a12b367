/*
 * Wraps one static MIDP Graphics object, which setGraphics must supply before any drawing call,
 * and forwards image, region, color, clip and fill calls to it. It also builds scaled copies of
 * images with a fixed-point bilinear filter, and flushScreen pushes the frame through the platform
 * canvas.
 */
package game.graphics;

import engine.Game;
import platform.DisplayCanvas;
import platform.Platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DrawUtil {

    private static Graphics gfx = null;

    public static void setGraphics(Graphics g) {
        gfx = g;
    }

    public static Graphics getGraphics() {
        return gfx;
    }

    /**
     * Platform.canvas must be a DisplayCanvas for this cast.
     */
    public static void flushScreen() {
        ((DisplayCanvas) Platform.canvas).flush();
    }

    // The argument is ignored; the screen is always filled with translucent white.
    public static void clearScreen(int color) {
        DrawUtil.gfx.setColor(-1593835521);
        DrawUtil.gfx.fillRect(0, 0, Game.width, Game.height);
    }

    public static void setColor(int color) {
        DrawUtil.gfx.setColor(color);
    }

    // Always fills from the origin.
    public static void fillRect(int x, int y, int width, int height) {
        DrawUtil.gfx.fillRect(0, 0, width, height);
    }

    public static void setClip(int x, int y, int width, int height) {
        DrawUtil.gfx.setClip(x, y, width, height);
    }

    public static void drawImage(Sprite sprite, int x, int y, int anchor) {
        DrawUtil.gfx.drawImage(sprite.image, x, y, anchor);
    }

    public static void drawRegion(Sprite sprite, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        DrawUtil.gfx.drawRegion(sprite.image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static Image scaleImage(Image image, int width, int height) {
        return DrawUtil.scaleImageSmooth(image, width, height, true);
    }

    /**
     * Draws the whole sprite with anchor 0 at x and y truncated to ints, unrotated and at its own
     * size; a null sprite draws nothing.
     */
    public static void drawRegionScaled(Sprite sprite, float x, float y, float originX, float originY, float scaleX, float scaleY, float rotation) {
        if (sprite == null) {
            return;
        }
        float srcX = ((float) sprite.getWidth()) * 0f;
        float regionWidth = ((float) sprite.getWidth()) - srcX;
        float srcY = ((float) sprite.getHeight()) * 0f;
        float regionHeight = ((float) sprite.getHeight()) - srcY;
        DrawUtil.gfx.drawRegion(sprite.image, (int) srcX, (int) srcY, (int) regionWidth, (int) regionHeight, 0, (int) x, (int) y, 0);
    }

    // Bilinear scaling in 12-bit fixed point.
    private static Image scaleImageSmooth(Image image, int width, int height, boolean smooth) {
        int[] scaled = new int[width * height];
        int[] source = new int[image.getWidth() * image.getHeight()];
        // A same-size request returns the original image rather than a copy.
        if ((image.getWidth() == width) && (image.getHeight() == height)) {
            return image;
        }
        try {
            image.getRGB(source, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        }
        catch (Exception ex) {
            // If the pixels cannot be read, the caller of scaleImage gets null.
            return null;
        }
        int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();
        // 4096 stands for 1.0 in this fixed point, so stepX is source pixels per destination
        // pixel. Example: a 100-pixel-wide source scaled to 50 gives stepX 8192, so destination
        // column 3 samples source column 6 exactly.
        long stepX = srcWidth * 4096 / width;
        long stepY = srcHeight * 4096 / height;
        for (int destX = 0; destX < width; destX++) {
            for (int destY = 0; destY < height; destY++) {
                long posX = destX * stepX;
                long posY = destY * stepY;
                // x0 and y0 are the position rounded down to a whole pixel, still in fixed point;
                // fracX and fracY are the leftover fractions used as blend weights.
                long x0 = posX / 4096L << 12;
                long y0 = posY / 4096L << 12;
                long fracX = posX - x0;
                long fracY = posY - y0;
                long invX = 4096L - fracX;
                long invY = 4096L - fracY;
                long x1;
                // At the right or bottom edge the neighbour is clamped to the same pixel so reads
                // stay inside source.
                if (x0 + 4096L >= srcWidth * 4096) {
                    x1 = x0;
                } else {
                    x1 = x0 + 4096L;
                }
                long y1;
                if (y0 + 4096L >= srcHeight * 4096) {
                    y1 = y0;
                } else {
                    y1 = y0 + 4096L;
                }
                // Dividing by 4096 turns the fixed-point coordinates back into an array index,
                // with y0 times srcWidth giving the row start.
                long blue00 = source[(int) ((x0 + y0 * srcWidth) / 4096L)] & 0xff;
                long green00 = source[(int) ((x0 + y0 * srcWidth) / 4096L)] >> 8 & 0xff;
                long red00 = source[(int) ((x0 + y0 * srcWidth) / 4096L)] >> 16 & 0xff;
                long alpha00 = source[(int) ((x0 + y0 * srcWidth) / 4096L)] >> 24;
                long blue10 = source[(int) ((x1 + y0 * srcWidth) / 4096L)] & 0xff;
                long green10 = source[(int) ((x1 + y0 * srcWidth) / 4096L)] >> 8 & 0xff;
                long red10 = source[(int) ((x1 + y0 * srcWidth) / 4096L)] >> 16 & 0xff;
                long blue11 = source[(int) ((x1 + y1 * srcWidth) / 4096L)] & 0xff;
                long green11 = source[(int) ((x1 + y1 * srcWidth) / 4096L)] >> 8 & 0xff;
                long red11 = source[(int) ((x1 + y1 * srcWidth) / 4096L)] >> 16 & 0xff;
                long blue01 = source[(int) ((x0 + y1 * srcWidth) / 4096L)] & 0xff;
                long green01 = source[(int) ((x0 + y1 * srcWidth) / 4096L)] >> 8 & 0xff;
                long red01 = source[(int) ((x0 + y1 * srcWidth) / 4096L)] >> 16 & 0xff;
                // Each colour channel is blended across, then down, with weights that sum to 4096;
                // alpha is taken from the top-left sample alone, without blending.
                scaled[destX + destY * width] = (int) (((blue00 * invX + blue10 * fracX) / 4096L * invY + (blue01 * invX + blue11 * fracX) / 4096L * fracY)
                        / 4096L) + ((int) (((green00 * invX + green10 * fracX) / 4096L * invY + (green01 * invX + green11 * fracX) / 4096L * fracY)
                        / 4096L) << 8) + ((int) (((red00 * invX + red10 * fracX) / 4096L * invY
                        + (red01 * invX + red11 * fracX) / 4096L * fracY) / 4096L) << 16) + ((int) alpha00 << 24);
            }
        }
        return Image.createRGBImage(scaled, width, height, true);
    }

}
