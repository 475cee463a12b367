/*
 * Confirmation page on the tiled menu layout with one localized abort text and both soft keys.
 * Selecting it resets the game, makes a fresh HUD screen current, sets engine state 4 and marks
 * gameplay active.
 */
package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;
import ui.Display;

public final class AbortGameScreen extends TiledMenuScreen {
    public AbortGameScreen() {
        super(0, Config.menuTop, Game.width, Config.menuHeight, false);
        resetScroll();
        this.addItem(Game.texts.lookup(Settings.language, "ABORT_GAME_TEXT"));
        this.setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
    }

    public final boolean onBack() {
        // Back closes the page only when a command is set; with none it returns false, so the key
        // is left for other handling.
        if (command != null) {
            finished = true;
            return true;

        } else {
            return false;
        }
    }

    public final boolean onSelect() {
        game.Game.reset();
        Display.setCurrent(new HudScreen());
        Game.state = 4;
        game.Game.active = true;
        finished = true;
        return true;
    }
}
