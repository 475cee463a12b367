/*
 * Starts the game as the host's MIDlet. The first startApp sets up the shared state in Game, the
 * canvas, the texts and the menu images, then shows the sound prompt and starts the frame loop;
 * later calls only restart the loop. pauseApp stops the loop, and destroyApp also saves and stops
 * the music.
 */
package config;

import engine.Game;
import engine.TextBundle;
import engine.TextRenderer;
import game.screen.SoundMenu;
import javax.microedition.lcdui.Font;
import platform.DisplayCanvas;
import platform.Platform;

/**
 * The MIDlet the host starts. Trial mode comes from the application properties (JAD or
 * manifest): Free-Trial: true and Upsell: true; without them the full game runs.
 */
public final class Session extends Application {

    public boolean musicOff = false;
    private DisplayCanvas canvas;

    protected void startApp() {
        // On a resume after pauseApp the canvas already exists, so only the frame thread is
        // restarted and nothing is loaded twice.
        if (canvas != null) {
            canvas.start();
            return;
        }
        Application.current = this;
        Game.freeTrial = "true".equals(getAppProperty("Free-Trial"));
        Game.upsell = "true".equals(getAppProperty("Upsell"));
        canvas = new DisplayCanvas();
        Platform.canvas = canvas;
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
        // The size is read from the canvas once it is current; DisplayCanvas.sizeChanged keeps
        // these values up to date later.
        Game.width = canvas.getWidth();
        Game.height = canvas.getHeight();
        Game.touchMode = canvas.hasPointerEvents();
        Game.font = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // The texts are read before the first screen is built, because the SoundMenu's title and
        // prompt are looked up in Settings.language.
        Game.texts = TextBundle.load(Game.TEXTS, Settings.language);
        Resources.load();
        ui.Display.setCurrent(new SoundMenu(Game.texts.lookup(Settings.language, "TID_SOUND"),
                Game.texts.lookup(Settings.language, "TID_ENABLE_SOUND"), 0xFFFFFF, "/menu/sound_ico_", 1, 0));
        canvas.start();
    }

    protected void pauseApp() {
        canvas.stop();
    }

    protected void destroyApp(boolean unconditional) {
        canvas.stop();
        Game.save();
        Game.music.stop();
    }
}
