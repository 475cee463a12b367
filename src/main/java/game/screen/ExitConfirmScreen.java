/*
 * Exit confirmation on the tiled menu layout showing one localized question. Select calls
 * Game.exit, while back makes a newly built MainMenu current rather than closing this page, so the
 * main menu is rebuilt each time.
 */
package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;
import ui.Display;

public final class ExitConfirmScreen extends TiledMenuScreen {
    public ExitConfirmScreen() {
        super(0, Config.menuTop, Game.width, Config.menuHeight, false);
        resetScroll();
        Game.texts.lookup(Settings.language, "TID_SURE_EXIT");
        this.addItem(Game.texts.lookup(Settings.language, "TID_SURE_EXIT"));
        this.setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
    }

    public final boolean onBack() {
        Display.setCurrent(new MainMenu());
        return true;
    }

    public final boolean onSelect() {
        Game.exit();
        return true;
    }
}
