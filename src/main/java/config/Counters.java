package config;

/**
 * Sound volume, 0 to 100; 0 is silent.
 */
public final class Counters {

    public static final int defaultVolume = 80;
    public static int volume = defaultVolume;
}
