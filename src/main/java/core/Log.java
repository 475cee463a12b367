package core;

/**
 * Writes a message with its level to the console.
 */
public final class Log {

    public static void write(int level, String message) {
        System.out.println("[" + level + "] " + message);
    }
}
