package app.screens;

import res.Anchors;
import res.Layout;
import res.TextIds;
import core.GameContext;
import game.ScreenManager;

/**
 * Asks before leaving the game. The right soft key goes to the main menu and the left one resumes
 * play.
 */
public final class ExitConfirmScreen extends TiledPanel
{
   public ExitConfirmScreen() {
       super(0, Layout.panelX, GameContext.screenWidth, Layout.panelY, false);
       this.setupPanel();
       GameContext.texts.getText(TextIds.groupId, "TID_SURE_EXIT");
       this.setMessage(GameContext.texts.getText(TextIds.groupId, "TID_SURE_EXIT"));
       this.setBounds(Anchors.boxLeft, Anchors.boxTop, Anchors.boxWidth, Anchors.boxHeight);
   }
   
   public final boolean onRightSoftKey() {
       ScreenManager.replace(new MainMenu());
       return true;
   }
   
   public final boolean onLeftSoftKey() {
       GameContext.resumeGame();
       return true;
   }
}
