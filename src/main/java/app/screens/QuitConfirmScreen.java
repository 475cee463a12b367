package app.screens;

import res.Anchors;
import res.Layout;
import res.TextIds;
import core.GameContext;
import game.ScreenManager;
import app.engine.GameWorld;

public final class QuitConfirmScreen extends TiledPanel
{
   public QuitConfirmScreen() {
       super(0, Layout.panelX, GameContext.screenWidth, Layout.panelY, false);
       this.setupPanel();
       GameContext.texts.getText(TextIds.groupId, "TID_SURE_QUIT");
       this.setMessage(GameContext.texts.getText(TextIds.groupId, "TID_SURE_QUIT"));
       this.setBounds(Anchors.boxLeft, Anchors.boxTop, Anchors.boxWidth, Anchors.boxHeight);
   }
   
   /**
    * Confirming quits. The screen stack is cleared and the world is stopped and unpaused before
    * the level is reset and the app quits.
    */
   public final boolean onLeftSoftKey() {
       ScreenManager.replace(null);
       GameContext.nextState = 3;
       GameWorld.paused = false;
       GameWorld.active = false;
       GameContext.resetLevel();
       GameContext.quitApp();
       return true;
   }
}
