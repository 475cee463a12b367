/*
 * Keeps a ten-entry high-score table, sorted from high to low with names, plus several career
 * integers. They are saved to the "UserCareer" store in a fixed order: one int, ten ints, ten UTF
 * strings, then four ints. load must write and read in the same order as save. load resets the
 * state and sets the loaded flag before reading, so save only writes after load has run.
 */
package app.engine;

import platform.Storage;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class HighScores {
    private static int score = 0;
    public static int[] scores = new int[10];
    public static String[] names = new String[10];
    public static int count = 0;
    private static int difficulty = 1;
    private static int stage = 1;
    private static int rounds = 1;
    private static boolean loaded = false;

    public static void reset() {
        score = 0;
        scores = new int[10];
        for (int i = 0; i < 10; i++) scores[i] = 0;
        names = new String[10];
        // "---" marks an empty slot.
        for (int i = 0; i < 10; i++) names[i] = "---";
        count = 0;
        difficulty = 1;
        stage = 1;
        rounds = 1;
    }

    /**
     * The new score goes before the first entry that is strictly lower, so an equal older score
     * stays above it. Entries from index 8 down to that slot shift down one place, and index 9
     * drops off. Example: inserting 35 into [50, 40, 30, 0, ...] gives [50, 40, 35, 30, ...]. A
     * score no higher than all ten changes nothing.
     */
    public static void insertScore(int value, String name) {
        int pos = -1;
        for (int i = 0; i < 10; i++) {
            if (scores[i] < value) { pos = i; break; }
        }
        if (pos < 0) return;
        for (int i = 9 - 1; i >= pos; i--) {
            scores[i + 1] = scores[i];
            names[i + 1] = names[i];
        }
        scores[pos] = value;
        names[pos] = name;
    }

    public static void load() {
        reset();
        loaded = true;
        Storage store = Storage.openRead("UserCareer");
        if (store == null) return;
        try {
            DataInputStream in = store.getInput();
            if (in != null && in.available() > 0) {
                score = in.readInt();
                scores = new int[10];
                for (int i = 0; i < 10; i++) scores[i] = in.readInt();
                names = new String[10];
                for (int i = 0; i < 10; i++) names[i] = in.readUTF();
                count = in.readInt();
                difficulty = in.readInt();
                stage = in.readInt();
                rounds = in.readInt();
            }
            store.close();
        } catch (Exception ex) {
            // A partial read would mix stored and default values, so everything goes back to its
            // defaults.
            reset();
            store.release();
        }
    }

    public static void save() {
        if (!loaded) return;
        // Guards against writing a table whose arrays or first name were never filled.
        if (scores == null || names == null || names[0] == null) return;
        Storage store = Storage.openWrite("UserCareer");
        if (store == null) return;
        try {
            DataOutputStream out = store.getOutput();
            out.writeInt(score);
            for (int i = 0; i < 10; i++) out.writeInt(scores[i]);
            for (int i = 0; i < 10; i++) out.writeUTF(names[i]);
            out.writeInt(count);
            out.writeInt(difficulty);
            out.writeInt(stage);
            out.writeInt(rounds);
            store.close();
        } catch (IOException ex) {
            store.release();
        }
    }

    public static void setStartingScore() {
        score = 100;
    }
}
