/*
 * Drives the game's menus through Driver's key presses, item choices and screen taps, and after
 * each step checks which screen Display reports as current and what its items read. The game is
 * started to the main menu once for the whole class, so every test ends back on MainMenu and
 * undoes the settings it changes, because the next test starts from that state. The language test
 * switches back to English, and the reset test leaves the high scores empty.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import config.Counters;
import config.Settings;
import engine.Driver;
import engine.Game;
import game.Career;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;
import ui.Display;

/**
 * The menus, driven by keys and taps with the frame loop run by the test.
 */
public class ScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        Driver.startToMenu(-7);
    }

    /**
     * Reads the private scoreLines array by reflection from whatever Display shows, so it only
     * works while a HighScoreScreen is current.
     */
    private static String[] rows() throws Exception {
        Field lines = HighScoreScreen.class.getDeclaredField("scoreLines");
        lines.setAccessible(true);
        return (String[]) lines.get(Display.getCurrent());
    }

    /**
     * The failure message includes the current screen, so a failed check shows what was actually
     * displayed.
     */
    private static void assertCurrent(Class screenClass) {
        assertTrue("current " + Display.getCurrent(), screenClass.isInstance(Display.getCurrent()));
    }

    @Test
    public void eachMainMenuItemOpensItsScreenAndBackReturns() throws Exception {
        assertEquals(Game.texts.lookup(0, "TID_PLAY"), Driver.itemTexts(Display.getCurrent()).get(0));
        // The order must match the main menu's items, because the loop index is passed to choose.
        Class[] screens = {LevelSelectMenu.class, HighScoreScreen.class, HelpScreen.class, Settings.class, ExitConfirmScreen.class};
        for (int item = 0; item < screens.length; item++) {
            Driver.choose(item);
            assertCurrent(screens[item]);
            // Key -7 returns each screen to MainMenu, and the next pass through the loop relies on
            // that to choose from the main menu again.
            Driver.key(-7);
            assertCurrent(MainMenu.class);
        }
        // by tapping: the second item, then the right soft key
        Driver.tap(120, 70 + 44 + 22);
        assertCurrent(HighScoreScreen.class);
        // The soft-key tap returns to MainMenu, the same as key -7.
        Driver.tap(230, 310);
        assertCurrent(MainMenu.class);
    }

    @Test
    public void highScoresListTenRowsAndTheResetDialogEmptiesThem() throws Exception {
        // Saving puts 42 into the stored career, so the first row shows it and the unused rows
        // show the empty marker.
        Career.addHighScore(42, "A");
        Game.save();
        Driver.choose(1);
        String[] rows = rows();
        // Rows are numbered from 1, so the last of the ten slots reads "10. ---".
        assertEquals(10, rows.length);
        assertEquals("1. 42", rows[0]);
        assertEquals("10. ---", rows[9]);
        Driver.key(-7);
        // Item 3 opens Settings, and item 2 of Settings opens the reset dialog.
        Driver.choose(3);
        Driver.choose(2);
        assertCurrent(ResetDialog.class);
        // Key -6 confirms the dialog and goes back to Settings; loadCareer then rereads the store,
        // which proves the reset reached the saved data.
        Driver.key(-6);
        assertCurrent(Settings.class);
        Career.loadCareer();
        assertEquals(0, Career.highScores[0]);
        Driver.key(-7);
        Driver.choose(1);
        // Reopening the screen rebuilds its rows, so the first row now shows the empty marker.
        assertEquals("1. ---", rows()[0]);
        Driver.key(-7);
    }

    @Test
    public void germanFromTheLanguageMenuShowsTheMenusInGerman() throws Exception {
        Driver.choose(3);
        Driver.choose(1);
        assertCurrent(LanguageMenu.class);
        assertEquals("Deutsch", Driver.itemTexts(Display.getCurrent()).get(1));
        // These two keys select entry 1, as the Settings.language assert confirms, and the
        // Settings items are relabelled at once.
        Driver.key(-2);
        Driver.key(-5);
        assertCurrent(Settings.class);
        assertEquals(1, Settings.language);
        assertEquals("Sprache", Driver.itemTexts(Display.getCurrent()).get(1));
        Driver.key(-7);
        assertEquals("Spielen", Driver.itemTexts(Display.getCurrent()).get(0));
        // the language menu starts in English, the first language
        Driver.choose(3);
        Driver.choose(1);
        // Selecting right away picks entry 0, English, which restores the language the other tests
        // expect.
        Driver.key(-5);
        Driver.key(-7);
        assertEquals("Play", Driver.itemTexts(Display.getCurrent()).get(0));
    }

    @Test
    public void optionsSwitchSoundAndShowTheCredits() throws Exception {
        Driver.choose(3);
        boolean sound = Settings.soundEnabled;
        Driver.choose(0);
        // Choosing item 0 flips the sound flag, whatever its starting value.
        assertFalse(sound == Settings.soundEnabled);
        // The volume follows the flag: the default volume when sound is on, and zero when it is
        // off.
        assertEquals(Settings.soundEnabled ? Counters.defaultVolume : 0, Counters.volume);
        Driver.choose(3);
        assertCurrent(CreditsScreen.class);
        Driver.key(-7);
        assertCurrent(Settings.class);
        Driver.key(-7);
        assertCurrent(MainMenu.class);
    }
}
