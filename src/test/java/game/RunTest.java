/*
 * Plays runs through Driver with the frame loop stopped, so every frame comes from the test; the
 * sound prompt is answered with -7, leaving sound off. Before each test a run of the shown galaxy
 * starts from the main menu and the random seed is set to 7. The tests read and set game state
 * directly, including Score, Career and the spawner's private item list, and they slice by
 * dragging strokes across the field. Methods run in name order on one shared game, so each begins
 * where the one before left off; startRun quits a run that is still shown.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.RandomUtil;
import engine.Driver;
import game.screen.AbortGameScreen;
import game.screen.GameOverScreen;
import game.screen.HighScoreScreen;
import game.screen.HudScreen;
import game.screen.LevelSelectMenu;
import game.screen.MainMenu;
import game.screen.PauseMenu;
import game.screen.QuitConfirmScreen;
import game.screen.ResultScreen;
import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import ui.Display;

/**
 * Runs from the galaxy select, with the frame loop run by the test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RunTest {

    @BeforeClass
    public static void start() throws Exception {
        Driver.startToMenu(-7);
    }

    /**
     * Each test starts a run of the shown galaxy from the main menu, quitting a run left on.
     */
    @Before
    public void startRun() {
        // Driver.choose treats the current screen as a Menu, so a run left on by the test before
        // is quit first.
        if (Display.getCurrent() instanceof HudScreen) {
            quit();
        }
        Driver.choose(0);
        Driver.key(-5);
        assertCurrent(HudScreen.class);
        RandomUtil.setSeed(7);
    }

    /**
     * Pauses with -7, picks item 3 to quit and confirms with -6; the pause test checks the same
     * path step by step.
     */
    private static void quit() {
        Driver.key(-7);
        Driver.choose(3);
        Driver.key(-6);
        assertCurrent(MainMenu.class);
    }

    private static void assertCurrent(Class screenClass) {
        assertTrue("current " + Display.getCurrent(), screenClass.isInstance(Display.getCurrent()));
    }

    /**
     * The items in the air on the field, not yet sliced.
     */
    private static int itemsInView() throws Exception {
        Field field = ItemSpawner.class.getDeclaredField("activeItems");
        field.setAccessible(true);
        int count = 0;
        for (Object item : (Vector) field.get(null)) {
            FallingItem falling = (FallingItem) item;
            // Counts only items between y 20 and y 780 in field units, so items at the field's top
            // and bottom edges are left out.
            count += !falling.sliced && falling.y < 780 && falling.y > 20 ? 1 : 0;
        }
        return count;
    }

    /**
     * Drags down across the whole field every 40 field units, slicing whatever is in the air.
     */
    private static void rake() {
        for (int x = 0; x <= 480; x += 40) {
            // Turns field x into screen x by scaling with Game.scale and shifting by
            // Renderer.offsetX; for example, with scale 0.5 and offset 0, field x 200 is screen x
            // 100.
            int screenX = (int) (Renderer.offsetX + x * Game.scale);
            // Each stroke runs from row 0 to row 319 of the 240x320 screen in ten drag steps.
            Driver.stroke(screenX, 0, screenX, 319);
        }
    }

    @Test
    public void aRunStartsWithTheHudAndFiveLives() {
        assertTrue(Game.active);
        assertEquals(4, engine.Game.state);
        assertEquals(5, Score.lives);
        assertEquals(0, Score.score);
    }

    @Test
    public void slicingScoresAPointAndSplitsTheFood() throws Exception {
        // Waits one frame at a time until something is in the air, so the rake has a target.
        while (itemsInView() == 0) {
            Driver.frames(30);
        }
        rake();
        Driver.frames(30);
        assertTrue(Score.score > 0);
        // Each slice scores one point and splits an item into two halves in the projectile pool,
        // so the pool holds twice the score.
        assertEquals(2 * Score.score, ProjectilePool.active.size());
        // the middle row's keys cut across it
        int score = Score.score;
        // Key code 53 is the keypad's 5; up to 200 presses, each running a frame, wait for a cut
        // across the middle row to hit something.
        for (int i = 0; i < 200 && Score.score == score; i++) {
            Driver.key(53);
        }
        assertTrue(Score.score > score);
    }

    @Test
    public void threeOrMoreQuickSlicesPayTheComboBonus() throws Exception {
        int items = 0;
        while (items < 3) {
            Driver.frames(30);
            items = itemsInView();
        }
        int score = Score.score;
        rake();
        Driver.frames(400);
        // With n items sliced together the score rises by n times n; for example, 3 items add 9.
        // The 400 ms of frames let the combo settle before the check.
        assertEquals(score + items * items, Score.score);
    }

    @Test
    public void bombsCostLivesAndTheEndOfARunFillsTheTable() throws Exception {
        int lives = Score.lives;
        // Rakes until the run leaves the HUD, checking after every 150 ms that lives never rise.
        while (Display.getCurrent() instanceof HudScreen) {
            rake();
            Driver.frames(150);
            assertTrue(Score.lives <= lives);
            lives = Score.lives;
        }
        assertCurrent(ResultScreen.class);
        assertEquals(0, Score.lives);
        assertTrue(Score.score > 0);
        assertEquals(Score.score, Career.highScores[0]);
        int best = Score.score;
        Driver.key(-7);
        assertCurrent(MainMenu.class);
        Driver.choose(1);
        assertCurrent(HighScoreScreen.class);
        Driver.key(-7);
        // a run below the best ends on the game-over screen, and retry starts the galaxy again
        Career.addHighScore(best + 1000, "B");
        Driver.choose(0);
        Driver.key(-5);
        while (Display.getCurrent() instanceof HudScreen) {
            rake();
            Driver.frames(150);
        }
        assertCurrent(GameOverScreen.class);
        assertEquals(best + 1000, Career.highScores[0]);
        Driver.key(-6);
        // Frames run until the HUD is current again, then the new run must have full lives and no
        // game over.
        while (!(Display.getCurrent() instanceof HudScreen)) {
            Driver.frames(30);
        }
        assertEquals(5, Score.lives);
        assertFalse(Game.gameOver);
    }

    @Test
    public void pauseResumesRestartsOpensOptionsAndQuits() {
        Driver.key(-7);
        assertCurrent(PauseMenu.class);
        int time = Score.time;
        // While paused, 300 ms of frames leave the run time unchanged; after resuming, the same
        // frames move it on.
        Driver.frames(300);
        assertEquals(time, Score.time);
        Driver.key(-5);
        assertCurrent(HudScreen.class);
        Driver.frames(300);
        assertTrue(Score.time > time);
        Driver.key(-7);
        Driver.choose(1);
        assertCurrent(AbortGameScreen.class);
        // declining the restart goes back to the pause menu, and Resume goes on with the same run
        time = Score.time;
        Driver.key(-7);
        assertCurrent(PauseMenu.class);
        Driver.key(-5);
        assertCurrent(HudScreen.class);
        assertTrue(Score.time >= time);
        Driver.key(-7);
        Driver.choose(1);
        // Accepting the restart with -6 starts a fresh run, so its time is back under 100.
        Driver.key(-6);
        assertCurrent(HudScreen.class);
        assertTrue(Score.time < 100);
        Driver.key(-7);
        Driver.choose(2);
        // Item 2 of the pause menu opens the options screen, config.Settings, and -7 backs out to
        // the pause menu.
        assertCurrent(config.Settings.class);
        Driver.key(-7);
        assertCurrent(PauseMenu.class);
        Driver.choose(3);
        assertCurrent(QuitConfirmScreen.class);
        Driver.key(-6);
        assertCurrent(MainMenu.class);
        assertFalse(Game.active);
    }

    @Test
    public void theAppWorldSimulatesEveryThirtyMsOfALongFrame() {
        // Sets up the app.engine world by itself, outside the screen stack, and steps it by hand.
        app.engine.ProjectilePool.init();
        app.engine.SplatterPool.init();
        app.engine.TrailPool.init();
        app.engine.GameWorld.updateLayout();
        app.engine.GameWorld.reset();
        app.engine.GameWorld.update(60);
        assertEquals(60, Score.time);
        // Time adds up the milliseconds given, so 60 and then 75 make 135, even though the 75 ms
        // frame spans two and a half 30 ms steps.
        app.engine.GameWorld.update(75);
        assertEquals(135, Score.time);
    }

    @Test
    public void theAppHudStaysUpWhenShown() {
        // Pushes the app.screens HUD over the run's HUD; 90 ms of frames must not drop it, and
        // once it is finished the next frame drops it, leaving the game's HudScreen on top.
        Display.show(new app.screens.HudScreen());
        Driver.frames(90);
        assertCurrent(app.screens.HudScreen.class);
        Display.getCurrent().finished = true;
        Driver.frames(30);
        assertCurrent(HudScreen.class);
    }

    @Test
    public void unlockingTheSecondGalaxyTakesABestScoreOfSixty() {
        // Clears the career so the second galaxy is locked, then quits the run that startRun began
        // and goes to the galaxy select.
        Career.resetCareer();
        quit();
        Driver.choose(0);
        Driver.key(-4);
        Driver.key(-5);
        assertCurrent(LevelSelectMenu.class);
        // Before this best score of 60, firing on the next galaxy keeps the select shown; after
        // it, moving off and back and firing starts level 2.
        Career.addHighScore(60, "C");
        Driver.key(-4);
        Driver.key(-3);
        Driver.key(-5);
        assertCurrent(HudScreen.class);
        assertEquals(2, Game.level);
    }
}
