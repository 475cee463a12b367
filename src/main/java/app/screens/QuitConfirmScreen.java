/*
 * Asks whether to quit the current run. Selecting it clears the current display, sets game state
 * 3, stops and unpauses the world, resets the game and returns to the menu.
 */
package app.screens;

import config.Resources;
import config.Config;
import config.Settings;
import engine.Game;
import ui.Display;
import game.screen.TiledMenuScreen;
import app.engine.GameWorld;

public final class QuitConfirmScreen extends TiledMenuScreen
{
   public QuitConfirmScreen() {
       super(0, Config.menuTop, Game.width, Config.menuHeight, false);
       this.resetScroll();
       Game.texts.lookup(Settings.language, "TID_SURE_QUIT");
       this.addItem(Game.texts.lookup(Settings.language, "TID_SURE_QUIT"));
       this.setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
   }
   
   public final boolean onSelect() {
       Display.setCurrent(null);
       Game.state = 3;
       GameWorld.paused = false;
       GameWorld.active = false;
       Game.resetGame();
       Game.showMenu();
       return true;
   }
}
