package engine;

import config.Application;
import config.Settings;
import core.PointerEvent;
import game.Achievements;
import game.Career;
import game.GameEngine;
import game.Renderer;
import game.Trail;
import game.graphics.DrawUtil;
import game.level.BaseHandler;
import game.screen.CheatConsole;
import game.screen.LanguageMenu;
import game.screen.MainMenu;
import game.screen.PauseMenu;
import game.screen.SplashScreen;
import javax.microedition.lcdui.Graphics;
import platform.Platform;
import ui.Display;

/**
 * App-wide state and flow: the screen size, texts and font, the state (3 in the menus, 4 in a
 * run), the frame loop and the input that the canvas hands on.
 */
public final class Game {

    public static final String TEXTS = "/gameTexts.EEE";
    public static int width = 240;
    public static int height = 320;
    public static TextBundle texts;
    public static TextRenderer font;
    public static int state = 3;
    public static int fps = 0;
    public static boolean touchMode = false;
    public static boolean freeTrial = false;
    public static boolean upsell = false;
    public static Sound sound = new Sound();
    public static Sound music = new Sound();
    public static int softLeftKey = -6;
    public static int softRightKey = -7;

    private static final BaseHandler level = new GameEngine();
    private static boolean loading = false;
    private static Display shown = null;
    private static int frames = 0;
    private static int frameTime = 0;

    /**
     * Loading, run once from the splash: career, achievements, random seed and the trail images.
     */
    public static void init() {
        level.initEngine();
        Trail.loadImages();
    }

    public static BaseHandler getLevel() {
        return level;
    }

    /**
     * Saves, then gives the loader that starts game.Game.level again, as level select does.
     */
    public static Thread newRun() {
        save();
        loading = true;
        return new Thread() {
            public void run() {
                synchronized (Game.class) {
                    String map = "/map_" + game.Game.level + ".lrs";
                    level.startLoading();
                    for (int step = 0; step < 4; step++) {
                        level.advanceLoading(map);
                    }
                    level.startGame();
                    loading = false;
                }
            }
        };
    }

    /**
     * Shows the loading splash, which leads to the main menu.
     */
    public static void showMainMenu() {
        Display.setCurrent(new SplashScreen());
    }

    public static void showMenu() {
        state = 3;
        Display.setCurrent(new MainMenu());
    }

    /**
     * Leaving a finished run for the menu: the run's music stops and the career is saved.
     */
    public static void prepareMenu() {
        music.stop();
        save();
        state = 3;
    }

    /**
     * Drops every screen of the run.
     */
    public static void resetGame() {
        Display.getStack().removeAllElements();
        Display.setPopup(null);
        music.stop();
    }

    /**
     * The texts hold every language and are looked up in Settings.language, so a change shows
     * as the screens are built anew: a language picked in the language menu goes back to the
     * options, built in that language.
     */
    public static void reloadTexts() {
        if (Display.getCurrent() instanceof LanguageMenu) {
            Display.setCurrent(new Settings());
        }
    }

    public static boolean useMainTheme() {
        return state != 4;
    }

    /**
     * Plays the music of the state, when music is on.
     */
    public static void applyState() {
        if (Settings.musicEnabled) {
            music.play(useMainTheme() ? "/mainmenu.mid" : "/galaxy_3.mid");
        }
    }

    public static void save() {
        Career.saveCareer();
        Achievements.save();
    }

    public static void exit() {
        save();
        music.stop();
        Application.current.notifyDestroyed();
    }

    /**
     * One frame: the run advances and is drawn while it is on, then the current screen is
     * updated, ticked and painted, then the hint and the debug overlay.
     */
    public static void frame(Graphics graphics, int ms) {
        synchronized (Game.class) {
            paintFrame(graphics, ms);
        }
        DrawUtil.flushScreen();
    }

    private static void paintFrame(Graphics graphics, int ms) {
        DrawUtil.setGraphics(graphics);
        countFrame(ms);
        Display screen = currentScreen();
        DrawUtil.setColor(0);
        DrawUtil.fillRect(0, 0, width, height);
        if (game.Game.active) {
            level.tick(ms);
            Renderer.drawBackground();
            level.render();
        }
        if (screen != null) {
            DrawUtil.setColor(0xFFFFFF);
            screen.update();
            screen.tick(ms / 1000f);
        }
        screen = currentScreen();
        if (screen != null) {
            DrawUtil.setColor(0xFFFFFF);
            screen.drawBackground();
            screen.paint();
            screen.drawButtons();
        }
        DrawUtil.setColor(0xFFFFFF);
        TextRenderer.paintMessage(ms);
        CheatConsole.drawDebugOverlay();
    }

    private static void countFrame(int ms) {
        frames++;
        frameTime += ms;
        if (frameTime >= 1000) {
            fps = frames * 1000 / frameTime;
            frames = 0;
            frameTime = 0;
        }
    }

    /**
     * Drops finished screens; with none left the pause menu shows during a run, else the main
     * menu, unless a run is loading.
     */
    private static Display currentScreen() {
        for (int i = Display.getStack().size() - 1; i >= 0; i--) {
            if (((Display) Display.getStack().elementAt(i)).finished) {
                Display.getStack().removeElementAt(i);
            }
        }
        if (Display.getStack().isEmpty() && !loading) {
            if (game.Game.active) {
                game.Game.gameOver = false;
                Display.show(new PauseMenu());
            } else {
                showMenu();
            }
        }
        Display screen = Display.getCurrent();
        if (screen != null && screen != shown) {
            shown = screen;
            screen.onShow();
        }
        return screen;
    }

    public static synchronized void keyEvent(int keyCode, boolean pressed) {
        if (pressed) {
            CheatConsole.handleCheatKey(keyCode);
        }
        Display screen = Display.getCurrent();
        if (screen != null && !screen.onKeyEvent(new KeyEvent(keyCode, pressed))) {
            int action = 0;
            try {
                action = Platform.canvas.getGameAction(keyCode);
            } catch (IllegalArgumentException ex) {
                // a key with no game action
            }
            screen.onKeyAction(action, pressed);
        }
    }

    /**
     * The current screen takes the pointer first; what it leaves reaches the run, unless the
     * screen is active over it.
     */
    public static synchronized void pointerEvent(int action, int x, int y) {
        PointerEvent event = new PointerEvent(action, x, y);
        Display screen = Display.getCurrent();
        if (screen != null && !screen.onPointer(event) && !screen.active && game.Game.active) {
            level.onPointer(event);
        }
    }
}
