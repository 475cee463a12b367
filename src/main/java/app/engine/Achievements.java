/*
 * Keeps seven unlock flags in static state and saves them as seven booleans in a store named
 * "Achievements". Setting the first six flags also sets the seventh. Call load before save,
 * because save writes nothing until the loaded flag is set. load sets that flag on every path,
 * including a missing store and a failed read.
 */
package app.engine;

import platform.Storage;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Achievements {
    /**
     * Indexes 0 to 5 are set by callers, and index 6 is set here once those six are all true.
     */
    private static boolean[] unlocked = new boolean[7];
    private static boolean loaded = false;

    public static void reset() {
        for (int i = 0; i < 7; i++) unlocked[i] = false;
    }

    public static void unlock(int achievement) {
        // An index outside 0..6 throws ArrayIndexOutOfBoundsException. Unlocking a flag a second
        // time returns early, so the check below only runs for a new flag.
        if (unlocked[achievement]) return;
        unlocked[achievement] = true;
        // once the first six are unlocked, the last one follows
        boolean all = true;
        for (int i = 0; i <= 5; i++) {
            if (!unlocked[i]) { all = false; break; }
        }
        if (all) unlocked[6] = true;
    }

    public static void load() {
        Storage store = Storage.openRead("Achievements");
        if (store == null) {
            System.out.println("No Achievements store!!!!!!!!!!!!!!!!!!!!!!!");
            loaded = true;
            return;
        }
        try {
            DataInputStream in = store.getInput();
            // If the stream is empty, the flags already in memory are kept.
            if (in != null && in.available() > 0) {
                for (int i = 0; i < 7; i++) unlocked[i] = in.readBoolean();
            }
            store.close();
            loaded = true;
        } catch (Exception ex) {
            // A failed read can leave some flags read and others not, so all seven are cleared
            // before continuing.
            reset();
            store.release();
            loaded = true;
        }
    }

    public static void save() {
        if (!loaded) {
            System.out.println("No Achievements loaded!!!!!!!!!!!!!!!!!!!!!!!");
            return;
        }
        Storage store = Storage.openWrite("Achievements");
        if (store == null) return;
        try {
            DataOutputStream out = store.getOutput();
            for (int i = 0; i < 7; i++) out.writeBoolean(unlocked[i]);
            store.close();
        } catch (IOException ex) {
            store.release();
        }
    }
}
