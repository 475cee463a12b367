/*
 * Checks that the career and achievements saved through Storage come back intact, that a missing
 * or unreadable store leaves the defaults, and that cheat codes typed as key events reach the
 * saved records. The game is started to the main menu once for all tests. Saved bytes are read
 * straight from the record store, so the asserts check the stored layout and not just the state in
 * memory.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import engine.Driver;
import engine.Game;
import game.Achievements;
import game.Career;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import javax.microedition.rms.RecordStore;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The career and achievements in MicroEmulator's record store.
 */
public class StorageTest {

    @BeforeClass
    public static void start() throws Exception {
        Driver.startToMenu(-7);
    }

    /**
     * Only called on stores saved just before, because openRead returns null for a store that does
     * not exist.
     */
    private static DataInputStream stored(String name) {
        return Storage.openRead(name).getInput();
    }

    /**
     * Sends a press and then a release for each character, so each one counts as a full keystroke.
     */
    private static void type(String keys) {
        for (int i = 0; i < keys.length(); i++) {
            Game.keyEvent(keys.charAt(i), true);
            Game.keyEvent(keys.charAt(i), false);
        }
    }

    @Test
    public void careerAndAchievementsSurviveASaveAndLoad() throws Exception {
        Career.resetCareer();
        // With the career emptied first, 90 sorts into first place and 77 with name A into second.
        Career.addHighScore(77, "A");
        Career.addHighScore(90, "B");
        Achievements.resetAchievements();
        Achievements.unlock(2);
        Game.save();
        // Clearing memory after saving means the asserts only pass if initEngine loads the values
        // back from storage.
        Career.resetCareer();
        Achievements.resetAchievements();
        Game.getLevel().initEngine();
        assertEquals(90, Career.highScores[0]);
        assertEquals("A", Career.highNames[1]);
        // Only two scores were stored, so the third slot keeps the default zero.
        assertEquals(0, Career.highScores[2]);
        Game.save();
        DataInputStream achievements = stored("Achievements");
        // Achievements are stored as one boolean per index, so after unlock(2) the third flag is
        // the first true one.
        assertFalse(achievements.readBoolean());
        assertFalse(achievements.readBoolean());
        assertTrue(achievements.readBoolean());
    }

    @Test
    public void aMissingOrUnreadableStoreLeavesTheDefaults() throws Exception {
        assertNull(Storage.openRead("NoSuchStore"));
        try {
            // Deleting first leaves only the record written below; the catch covers the case where
            // the store does not exist yet.
            RecordStore.deleteRecordStore("UserCareer");
        } catch (Exception ex) {
            // none yet
        }
        RecordStore store = RecordStore.openRecordStore("UserCareer", true);
        store.addRecord(new byte[] {0, 0, 0, 5, 1}, 0, 5);
        store.closeRecordStore();
        Career.addHighScore(33, "C");
        // The stored record does not give loadCareer a usable career, so the in-memory score 33 is
        // dropped and the defaults return.
        Career.loadCareer();
        assertEquals(0, Career.highScores[0]);
        assertEquals("---", Career.highNames[0]);
    }

    @Test
    public void cheatCodesSetTheCareerScoreAchievementsAndOverlays() throws Exception {
        type("*100#*205#*999#");
        Game.save();
        assertEquals(100, stored("UserCareer").readInt());
        DataInputStream achievements = stored("Achievements");
        // Each boolean takes one byte, so skipping five bytes reaches the sixth flag.
        achievements.skip(5);
        assertTrue(achievements.readBoolean());
        // showFps is static, so it is read with a null instance.
        Field fps = game.screen.CheatConsole.class.getDeclaredField("showFps");
        fps.setAccessible(true);
        assertTrue(fps.getBoolean(null));
    }
}
