package app.screens;

import res.Anchors;
import res.Layout;
import res.TextIds;
import core.GameContext;
import game.ScreenManager;

public final class CreditsScreen extends TiledPanel
{
   public CreditsScreen(final boolean firstOption, final int count, final boolean secondOption, final ScreenManager overlay) {
       super(0, Layout.panelX, GameContext.screenWidth, Layout.panelY, true, 0, false, overlay);
       this.setupPanel();
       GameContext.texts.getText(TextIds.groupId, "TID_HEADER_CREDITS");
       this.setMessage(GameContext.texts.getText(TextIds.groupId, "TID_CREDITS_TEXT"));
       this.setBounds(null, null, Anchors.textLeft, Anchors.textTop);
   }
   
   /**
    * Closes only when an item is selected. Otherwise it returns false, so the key goes unhandled.
    */
   public final boolean onRightSoftKey() {
       if (this.selectedItem != null) {
           this.closed = true;
           return true;
       }
       return false;
   }
   
   /**
    * The left soft key is never handled here.
    */
   public final boolean onLeftSoftKey() {
       return false;
   }
}
