package app.screens;

import gfx.SpriteLoader;
import core.GameContext;
import core.Graphics2;
import res.Anchors;
import res.TextIds;
import app.engine.HighScores;

public final class HighscoreScreen extends BaseScreen
{
   private String title;
   private String[] scoreLines;
   private String[] scoreNames;
   
   public HighscoreScreen() {
       this.title = null;
       this.scoreLines = null;
       this.scoreNames = null;
       SpriteLoader.load("/menu/ac.png");
       showLogo = false;
       this.title = GameContext.texts.getText(TextIds.groupId, "TID_HIGHSCORE");
       this.scoreLines = new String[10];
       this.scoreNames = new String[10];
       // Always builds ten rows. A score of zero or less shows as a dash line such as "3. ---",
       // while a positive one reads like "3. 1250".
       for (int i = 0; i < 10; ++i) {
           if (HighScores.scores[i] > 0) {
               this.scoreLines[i] = GameContext.font.format(new StringBuffer().append("").append(i + 1).append(". ").append(HighScores.scores[i]).toString());
               this.scoreNames[i] = HighScores.names[i];
           }
           else {
               this.scoreLines[i] = GameContext.font.format(new StringBuffer().append("").append(i + 1).append(". ---").toString());
               this.scoreNames[i] = "";
           }
       }
       this.setBounds(null, null, Anchors.textLeft, Anchors.textTop);
   }
   
   public final void paint() {
       super.paint();
       Graphics2.drawString(this.title, GameContext.screenWidth / 2, GameContext.font.getHeight(), 17, 0);
       // Starts five lines above the middle so the ten lines sit centered. A height of 320 with a
       // 16-pixel font starts at 80.
       int y = GameContext.screenHeight / 2 - 5 * GameContext.font.getHeight();
       for (int i = 0; i < 10; ++i) {
           Graphics2.drawString(this.scoreLines[i], 1, y, 20, 0);
           y += GameContext.font.getHeight();
       }
   }
   
   public final void tick() {
   }
   
   public final boolean onRightSoftKey() {
       if (this.selectedItem != null) {
           this.closed = true;
           return true;
       }
       return false;
   }
   
   public final boolean onLeftSoftKey() {
       return false;
   }
}
