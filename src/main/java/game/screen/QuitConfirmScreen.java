/*
 * Quit confirmation on the tiled menu layout. Selecting it clears the current display, sets engine
 * state 3, clears the game's gameOver and active flags, resets the game and shows the menu; back
 * keeps the inherited behaviour.
 */
package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;
import ui.Display;

public final class QuitConfirmScreen extends TiledMenuScreen {
    public QuitConfirmScreen() {
        super(0, Config.menuTop, Game.width, Config.menuHeight, false);
        resetScroll();
        Game.texts.lookup(Settings.language, "TID_SURE_QUIT");
        this.addItem(Game.texts.lookup(Settings.language, "TID_SURE_QUIT"));
        this.setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
    }

    public final boolean onSelect() {
        Display.setCurrent((Display) null);
        Game.state = 3;
        game.Game.gameOver = false;
        game.Game.active = false;
        Game.resetGame();
        Game.showMenu();
        return true;
    }
}
