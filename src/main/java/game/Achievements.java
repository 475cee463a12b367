/*
 * Keeps seven achievement flags in a static array that is stored in the platform Storage record
 * "Achievements" as seven booleans in index order. load fills the flags and marks them loaded,
 * unlock sets them, and save writes them back only after load has run, so a save before any load
 * leaves the stored record as it was.
 */
package game;

import platform.Storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Achievements {

    /**
     * Index 6 is set by unlock on its own once indices 0 to 5 are all set.
     */
    private static boolean[] achieved = new boolean[0x7];
    private static boolean loaded = false;

    public static void resetAchievements() {
        int index = 0;
        while (index < 0x7) {
            Achievements.achieved[index] = false;
            index = index + 1;
        }
    }

    /**
     * id must be 0 to 6 or the array access throws. A flag that is already set changes nothing;
     * otherwise it is set, and when flags 0 to 5 are then all true the loop repeats with index 6
     * and ends once that flag is set. Example: with 0 to 4 set, unlock(5) sets 5 and then 6.
     */
    public static void unlock(int id) {
        int current = id;
        while (!Achievements.achieved[current]) {
            Achievements.achieved[current] = true;
            int other = 0;
            while (other <= 0x5) {
                if (!Achievements.achieved[other]) {
                    return;
                }
                other = other + 1;
            }
            // all regular achievements are unlocked, so the last one is unlocked too
            current = 0x6;
        }
    }

    public static void load() {
        Storage store = Storage.openRead("Achievements");
        if (store != null) {
            try {
                DataInputStream stream = store.getInput();
                if (stream != null) {
                    // An empty record leaves the current flags as they are.
                    if (stream.available() > 0) {
                        int index = 0;
                        while (index < 0x7) {
                            Achievements.achieved[index] = stream.readBoolean();
                            index = index + 1;
                        }
                    }
                }
                store.close();
                Achievements.loaded = true;
                return;
            }
            catch (Exception ex) {
                Achievements.resetAchievements();
                store.release();
                Achievements.loaded = true;
                return;
            }
        }
        System.out.println("No Achievements store!!!!!!!!!!!!!!!!!!!!!!!");
        Achievements.loaded = true;
    }

    public static void save() {
        if (!Achievements.loaded) {
            System.out.println("No Achievements loaded!!!!!!!!!!!!!!!!!!!!!!!");
        } else {
            Storage store = Storage.openWrite("Achievements");
            if (store != null) {
                try {
                    DataOutputStream stream = store.getOutput();
                    int index = 0;
                    while (index < 0x7) {
                        stream.writeBoolean(Achievements.achieved[index]);
                        index = index + 1;
                    }
                    store.close();
                }
                catch (IOException ex) {
                    store.release();
                    return;
                }
            }
        }
    }

}
