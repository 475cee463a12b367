/*
 * Confirmation screen with a single localized line. Selecting it restarts the run: it resets
 * GameWorld, makes a fresh HudScreen current, sets game state 4 and reactivates the world.
 */
package app.screens;

import config.Resources;
import config.Config;
import config.Settings;
import engine.Game;
import ui.Display;
import game.screen.TiledMenuScreen;
import app.engine.GameWorld;

public final class AbortConfirmScreen extends TiledMenuScreen
{
   public AbortConfirmScreen() {
       super(0, Config.menuTop, Game.width, Config.menuHeight, false);
       this.resetScroll();
       this.addItem(Game.texts.lookup(Settings.language, "ABORT_GAME_TEXT"));
       this.setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
   }
   
   public final boolean onBack() {
       // Back closes the screen only when a command is set; otherwise the key is left unhandled.
       if (this.command != null) {
           this.finished = true;
           return true;
       }
       return false;
   }
   
   public final boolean onSelect() {
       GameWorld.reset();
       Display.setCurrent(new HudScreen());
       Game.state = 4;
       GameWorld.active = true;
       this.finished = true;
       return true;
   }
}
