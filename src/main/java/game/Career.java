/*
 * Holds the player's career statistics and a ten-entry high-score table in static fields, stored
 * as the Storage record "UserCareer". loadCareer resets everything to defaults and then overlays
 * the stored values, addHighScore inserts into the sorted table, and saveCareer writes the same
 * layout back only after a load has run. The record is an int career score, ten int scores, ten
 * UTF names, then four ints: games played, best level, coin balance and owned items. Reads and
 * writes must keep this order.
 */
package game;

import platform.Storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Career {

    static {
        new String("");
    }

    private static int careerScore = 0;
    /**
     * Kept in descending order by addHighScore; highNames holds the matching name at the same
     * index.
     */
    public static int[] highScores = new int[0xA];
    public static String[] highNames = new String[0xA];
    public static int gamesPlayed = 0;
    private static int bestLevel = 1;
    private static int coinBalance = 1;
    private static int ownedItems = 1;
    private static boolean loaded = false;

    public static void resetCareer() {
        Career.careerScore = 0;
        Career.highScores = new int[0xA];
        int index = 0;
        while (index < 0xA) {
            Career.highScores[index] = 0;
            index = index + 1;
        }
        Career.highNames = new String[0xA];
        index = 0;
        while (index < 0xA) {
            Career.highNames[index] = "---";
            index = index + 1;
        }
        Career.gamesPlayed = 0;
        Career.bestLevel = 1;
        Career.coinBalance = 1;
        Career.ownedItems = 1;
    }

    /**
     * Finds the first entry strictly below score, so a tied score goes beneath the existing one,
     * then moves entries 8 down to that slot one place down, dropping entry 9. Example: with
     * scores 50, 40, 30 then zeros, score 40 gives slot 2 and the table becomes 50, 40, 40, 30. A
     * score not above any entry, such as 0 into an all-zero table, is not inserted.
     */
    public static void addHighScore(int score, String name) {
        int slot = -1;
        int index = 0;
        while (index < 0xA) {
            if (Career.highScores[index] < score) {
                slot = index;
                break;
            }
            index = index + 1;
        }
        if (slot >= 0) {
            int shift = 0x8;
            while (shift >= slot) {
                Career.highScores[shift + 1] = Career.highScores[shift];
                Career.highNames[shift + 1] = Career.highNames[shift];
                shift = shift - 1;
            }
            Career.highScores[slot] = score;
            Career.highNames[slot] = name;
        }
    }

    public static void loadCareer() {
        Storage store;
        DataInputStream stream;
        // Defaults are applied and the loaded flag set before reading, so a missing or empty
        // record still yields a default career that saveCareer will write.
        Career.resetCareer();
        Career.loaded = true;
        store = Storage.openRead("UserCareer");
        if (store != null) {
            try {
                stream = store.getInput();
                if (stream != null) {
                    if (stream.available() > 0) {
                        Career.careerScore = stream.readInt();
                        Career.highScores = new int[0xA];
                        int index = 0;
                        while (index < 0xA) {
                            Career.highScores[index] = stream.readInt();
                            index = index + 1;
                        }
                        Career.highNames = new String[0xA];
                        index = 0;
                        while (index < 0xA) {
                            Career.highNames[index] = stream.readUTF();
                            index = index + 1;
                        }
                        Career.gamesPlayed = stream.readInt();
                        Career.bestLevel = stream.readInt();
                        Career.coinBalance = stream.readInt();
                        Career.ownedItems = stream.readInt();
                    }
                }
                store.close();
            }
            catch (Exception ex) {
                Career.resetCareer();
                store.release();
            }
        }
    }

    public static void saveCareer() {
        DataOutputStream stream;
        if (!Career.loaded) {
            return;
        }
        // Writing is skipped when a table is absent or the first name is null.
        if ((Career.highScores == null) || (Career.highNames == null) || (Career.highNames[0] == null)) {
            return;
        }
        Storage store = Storage.openWrite("UserCareer");
        if (store != null) {
            try {
                stream = store.getOutput();
                stream.writeInt(Career.careerScore);
                int index = 0;
                while (index < 0xA) {
                    stream.writeInt(Career.highScores[index]);
                    index = index + 1;
                }
                index = 0;
                while (index < 0xA) {
                    stream.writeUTF(Career.highNames[index]);
                    index = index + 1;
                }
                stream.writeInt(Career.gamesPlayed);
                stream.writeInt(Career.bestLevel);
                stream.writeInt(Career.coinBalance);
                stream.writeInt(Career.ownedItems);
                store.close();
            }
            catch (IOException ex) {
                store.release();
                return;
            }
        }
    }

    public static void setCredits() {
        Career.careerScore = 0x64;
    }

}
