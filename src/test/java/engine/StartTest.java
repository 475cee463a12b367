/*
 * Tests start-up and exit with the game's own frame loop running, sending input through
 * MicroEmulator's DisplayAccess as a device would. Because frames run on their own thread, each
 * step sleeps or polls with Driver.waitFor instead of running frames. Methods run in name order:
 * the a_ test starts the MIDlet and sets host, and the b_ test needs both, starting from the main
 * menu that a_ reached.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import config.Application;
import config.Counters;
import config.Settings;
import game.screen.ExitConfirmScreen;
import game.screen.LogoSplash;
import game.screen.MainMenu;
import game.screen.SoundMenu;
import game.screen.SplashScreen;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import platform.Platform;
import ui.Display;

/**
 * The MIDlet in MicroEmulator's Headless mode, with its own frame loop and input from the host.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    private static DisplayAccess host;

    /**
     * Presses and releases a key on the host, then sleeps 200 ms so the running loop handles it
     * before the next input.
     */
    private static void press(int keyCode) throws InterruptedException {
        host.keyPressed(keyCode);
        host.keyReleased(keyCode);
        Thread.sleep(200);
    }

    @Test
    public void a_startShowsSoundPromptLogoSplashThenMainMenu() throws Exception {
        Driver.start();
        host = MIDletBridge.getMIDletAccess().getDisplayAccess();
        assertSame(Platform.canvas, host.getCurrent());
        assertTrue(Display.getCurrent() instanceof SoundMenu);
        // Key -7 declines sound at the prompt, so the volume is 0 and sound stays off.
        press(-7);
        Driver.waitFor(LogoSplash.class, 3000);
        assertEquals(0, Counters.volume);
        assertFalse(Settings.soundEnabled);
        // A tap at the middle of the 240x320 screen moves on from the logo splash.
        host.pointerPressed(120, 160);
        host.pointerReleased(120, 160);
        Driver.waitFor(SplashScreen.class, 3000);
        Driver.waitFor(MainMenu.class, 10000);
    }

    @Test
    public void b_exitAsksThenEndsTheMidlet() throws Exception {
        // Four steps down the main menu reach the item that opens the exit confirm.
        for (int i = 0; i < 4; i++) {
            press(-2);
        }
        press(-5);
        Driver.waitFor(ExitConfirmScreen.class, 3000);
        press(-7);
        Driver.waitFor(MainMenu.class, 3000);
        for (int i = 0; i < 4; i++) {
            press(-2);
        }
        press(-5);
        Driver.waitFor(ExitConfirmScreen.class, 3000);
        press(-6);
        // Polls for up to 5 s until the emulator no longer runs this MIDlet, which shows that
        // confirming with -6 ended the game.
        long end = System.currentTimeMillis() + 5000;
        while (MIDletBridge.getCurrentMIDlet() == Application.current && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(MIDletBridge.getCurrentMIDlet() == Application.current);
    }
}
