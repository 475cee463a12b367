package core;

import java.util.Random;

/**
 * The game's one random source. init must run before nextInt.
 */
public final class RandomUtil {

    private static Random random = new Random();

    public static void init() {
        random = new Random();
    }

    public static void setSeed(int seed) {
        random.setSeed(seed);
    }

    /**
     * Returns a value in 0..bound-1; a bound of 0 or less gives 0.
     */
    public static int nextInt(int bound) {
        if (bound <= 0) {
            return 0;
        }
        return (random.nextInt() & 0x7FFFFFFF) % bound;
    }
}
