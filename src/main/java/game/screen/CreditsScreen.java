/*
 * Credits page on the tiled menu layout: one localized credits text, images only on the right soft
 * key, a select that always returns false, and a back that closes the page only when a command is
 * pending.
 */
package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;
import ui.Display;

public final class CreditsScreen extends TiledMenuScreen {
    public CreditsScreen(boolean autoScroll, int scrollDelay, boolean loop, Display parent) {
        super(0, Config.menuTop, Game.width, Config.menuHeight, true, 0, false, parent);
        resetScroll();
        Game.texts.lookup(Settings.language, "TID_HEADER_CREDITS");
        this.addItem(Game.texts.lookup(Settings.language, "TID_CREDITS_TEXT"));
        this.setSoftKeys(null, null, Resources.softLeftAlt, Resources.softRightAlt);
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
