/*
 * Lists the ten career high scores under a localized title, with every line built once in the
 * constructor and the logo turned off. Back closes the screen only when a command is pending;
 * select is ignored.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import engine.TextRenderer;
import game.Career;
import game.graphics.ImageLoader;
import javax.microedition.lcdui.Graphics;

public final class HighScoreScreen extends BaseScreen {
    private String title = null;
    private String[] scoreLines = null;
    private String[] scoreNames = null;

    public HighScoreScreen() {
        ImageLoader.loadImage("/menu/ac.png");
        showBackground = false;
        title = Game.texts.lookup(Settings.language, "TID_HIGHSCORE");
        scoreLines = new String[10];
        scoreNames = new String[10];
        for (int i = 0; i < 10; i++) {
            // Slots holding zero or less show a dash placeholder, so the list always has ten
            // numbered lines; e.g. slot index 2 holding 500 reads "3. 500".
            if (Career.highScores[i] > 0) {
                scoreLines[i] = Game.font.wrap("" + (i + 1) + ". " + Career.highScores[i]);
                scoreNames[i] = Career.highNames[i];

            } else {
                scoreLines[i] = Game.font.wrap("" + (i + 1) + ". ---");
                scoreNames[i] = "";
            }
        }
        setSoftKeys(null, null, Resources.softLeftAlt, Resources.softRightAlt);
    }

    public final void paint() {
        super.paint();
        TextRenderer.drawText(title, Game.width / 2, Game.font.getHeight(), Graphics.HCENTER | Graphics.TOP, 0);
        // The block starts five font lines above the vertical center so the ten lines sit
        // centered; e.g. height 320 with a 16-pixel font starts at 80 and ends at 240.
        int y = Game.height / 2 - 5 * Game.font.getHeight();
        for (int i = 0; i < 10; i++) {
            TextRenderer.drawText(scoreLines[i], 1, y, Graphics.TOP | Graphics.LEFT, 0);
            y += Game.font.getHeight();
        }
    }

    public final void update() {
    }

    public final boolean onBack() {
        if (command != null) {
            finished = true;
            return true;

        } else {
            return false;
        }
    }

    public final boolean onSelect() {
        return false;
    }
}
