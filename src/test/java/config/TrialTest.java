/*
 * Tests the trial build through Driver, with the test running the frames itself. The game starts
 * from a JAD that marks the free trial, and the sound prompt is answered with key -6. Methods run
 * in name order on one game, so the second test begins on the main menu the first one returns to.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import engine.Driver;
import engine.Game;
import engine.Sound;
import game.screen.ConfirmDialog;
import game.screen.HudScreen;
import game.screen.LevelSelectMenu;
import game.screen.MainMenu;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import ui.Display;

/**
 * The game started with a JAD that marks the free trial, sound accepted at the prompt.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TrialTest {

    @BeforeClass
    public static void start() throws Exception {
        Driver.startToMenu(-6, "--propertiesjad", "src/test/resources/trial.jad");
    }

    @Test
    public void menuLeadsWithTheFullVersionDialog() throws Exception {
        assertTrue(Game.freeTrial);
        assertEquals(Game.texts.lookup(0, "ID_DEMO_VERSION"), Driver.itemTexts(Display.getCurrent()).get(0));
        assertEquals(Game.texts.lookup(0, "ID_TRIAL_INFO_HEADER"), Driver.itemTexts(Display.getCurrent()).get(1));
        // Item 0 of the main menu opens a confirm dialog whose items are No, then Yes.
        Driver.choose(0);
        assertTrue(Display.getCurrent() instanceof ConfirmDialog);
        assertEquals(Game.texts.lookup(0, "ID_NO"), Driver.itemTexts(Display.getCurrent()).get(0));
        assertEquals(Game.texts.lookup(0, "ID_YES"), Driver.itemTexts(Display.getCurrent()).get(1));
        // Down (-2) then fire (-5) leaves the dialog open; up (-1) then fire returns to the main
        // menu.
        Driver.key(-2);
        Driver.key(-5);
        assertTrue(Display.getCurrent() instanceof ConfirmDialog);
        Driver.key(-1);
        Driver.key(-5);
        assertTrue(Display.getCurrent() instanceof MainMenu);
    }

    @Test
    public void soundAcceptedPlaysTheMenuThemeAndTheRunWithoutAnAudioDevice() throws Exception {
        assertTrue(Settings.soundEnabled);
        // Reads the music Sound's private player by reflection; a non-null player shows the menu
        // theme was set up.
        Field player = Sound.class.getDeclaredField("player");
        player.setAccessible(true);
        assertNotNull(player.get(Game.music));
        assertEquals(Counters.defaultVolume, Counters.volume);
        // Item 1 leads to the galaxy select, where fire starts a run; 3000 ms of frames then check
        // that the run is still active.
        Driver.choose(1);
        assertTrue(Display.getCurrent() instanceof LevelSelectMenu);
        Driver.key(-5);
        assertTrue(Display.getCurrent() instanceof HudScreen);
        Driver.frames(3000);
        assertTrue(game.Game.active);
    }
}
