/*
 * Shows the localized credits text in a tiled menu, passing overlay to the parent, with only the
 * alternate right-hand soft keys set.
 */
package app.screens;

import config.Resources;
import config.Config;
import config.Settings;
import engine.Game;
import ui.Display;
import game.screen.TiledMenuScreen;

public final class CreditsScreen extends TiledMenuScreen
{
   public CreditsScreen(final boolean firstOption, final int count, final boolean secondOption, final Display overlay) {
       super(0, Config.menuTop, Game.width, Config.menuHeight, true, 0, false, overlay);
       this.resetScroll();
       Game.texts.lookup(Settings.language, "TID_HEADER_CREDITS");
       this.addItem(Game.texts.lookup(Settings.language, "TID_CREDITS_TEXT"));
       this.setSoftKeys(null, null, Resources.softLeftAlt, Resources.softRightAlt);
   }
   
   public final boolean onBack() {
       if (this.command != null) {
           this.finished = true;
           return true;
       }
       return false;
   }
   
   /**
    * Select is never consumed; only back, when a command is set, closes the screen.
    */
   public final boolean onSelect() {
       return false;
   }
}
