package app.screens;

import res.Anchors;
import res.Layout;
import res.TextIds;
import core.GameContext;
import game.ScreenManager;
import app.engine.GameWorld;

public final class AbortConfirmScreen extends TiledPanel
{
   public AbortConfirmScreen() {
       super(0, Layout.panelX, GameContext.screenWidth, Layout.panelY, false);
       this.setupPanel();
       this.setMessage(GameContext.texts.getText(TextIds.groupId, "ABORT_GAME_TEXT"));
       this.setBounds(Anchors.boxLeft, Anchors.boxTop, Anchors.boxWidth, Anchors.boxHeight);
   }
   
   /**
    * Closes only when an item is selected.
    */
   public final boolean onRightSoftKey() {
       if (this.selectedItem != null) {
           this.closed = true;
           return true;
       }
       return false;
   }
   
   /**
    * Confirming restarts the run. The world is reset, and a fresh HUD replaces this screen with
    * the same state value startGame sets.
    */
   public final boolean onLeftSoftKey() {
       GameWorld.reset();
       ScreenManager.replace(new HudScreen());
       GameContext.nextState = 4;
       GameWorld.active = true;
       this.closed = true;
       return true;
   }
}
