/*
 * Asks whether to leave the application with one localized line: select exits the game, and back
 * opens a new main menu.
 */
package app.screens;

import config.Resources;
import config.Config;
import config.Settings;
import engine.Game;
import ui.Display;
import game.screen.MainMenu;
import game.screen.TiledMenuScreen;

public final class ExitConfirmScreen extends TiledMenuScreen
{
   public ExitConfirmScreen() {
       super(0, Config.menuTop, Game.width, Config.menuHeight, false);
       this.resetScroll();
       Game.texts.lookup(Settings.language, "TID_SURE_EXIT");
       this.addItem(Game.texts.lookup(Settings.language, "TID_SURE_EXIT"));
       this.setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
   }
   
   /**
    * Back always returns true, so the key counts as handled.
    */
   public final boolean onBack() {
       Display.setCurrent(new MainMenu());
       return true;
   }
   
   public final boolean onSelect() {
       Game.exit();
       return true;
   }
}
