package game.graphics;

import core.Log;
import java.util.Hashtable;
import javax.microedition.lcdui.Image;

/**
 * Loads images from the resources. load shares one sprite per path until it is released;
 * loadImage always reads the file anew. A missing image gives null.
 */
public final class ImageLoader {

    private static Hashtable cache = new Hashtable();

    public static Sprite load(String path) {
        Sprite sprite = (Sprite) cache.get(path);
        if (sprite == null) {
            sprite = loadImage(path);
            if (sprite != null) {
                cache.put(path, sprite);
            }
        }
        return sprite;
    }

    public static Sprite loadImage(String path) {
        try {
            return new Sprite(Image.createImage(path));
        } catch (Exception ex) {
            Log.write(1, "Missing image " + path);
            return null;
        }
    }

    /**
     * Drops a sprite from the shared ones, so the next load reads it again.
     */
    public static void release(Sprite sprite) {
        java.util.Enumeration paths = cache.keys();
        while (paths.hasMoreElements()) {
            Object path = paths.nextElement();
            if (cache.get(path) == sprite) {
                cache.remove(path);
            }
        }
    }
}
