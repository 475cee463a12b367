/*
 * Shows the ten high-score entries under a localized title. The constructor formats every line
 * once, and paint only draws them.
 */
package app.screens;

import javax.microedition.lcdui.Graphics;
import game.graphics.ImageLoader;
import engine.Game;
import engine.TextRenderer;
import config.Resources;
import game.screen.BaseScreen;
import config.Settings;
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
       ImageLoader.load("/menu/ac.png");
       showBackground = false;
       this.title = Game.texts.lookup(Settings.language, "TID_HIGHSCORE");
       this.scoreLines = new String[10];
       this.scoreNames = new String[10];
       for (int i = 0; i < 10; ++i) {
           // Entries of 0 or less show as "---"; lines are numbered from 1.
           if (HighScores.scores[i] > 0) {
               this.scoreLines[i] = Game.font.wrap((i + 1) + ". " + HighScores.scores[i]);
               this.scoreNames[i] = HighScores.names[i];
           }
           else {
               this.scoreLines[i] = Game.font.wrap((i + 1) + ". ---");
               this.scoreNames[i] = "";
           }
       }
       this.setSoftKeys(null, null, Resources.softLeftAlt, Resources.softRightAlt);
   }
   
   public final void paint() {
       super.paint();
       TextRenderer.drawText(this.title, Game.width / 2, Game.font.getHeight(), Graphics.TOP | Graphics.HCENTER, 0);
       // Start five line heights above the middle so the ten lines sit centred: with height 320
       // and font height 16 the list runs from y 80 to 240.
       int y = Game.height / 2 - 5 * Game.font.getHeight();
       for (int i = 0; i < 10; ++i) {
           TextRenderer.drawText(this.scoreLines[i], 1, y, Graphics.TOP | Graphics.LEFT, 0);
           y += Game.font.getHeight();
       }
   }
   
   public final void tick() {
   }
   
   /**
    * Closes only when a command is set; otherwise the back key is not consumed.
    */
   public final boolean onBack() {
       if (this.command != null) {
           this.finished = true;
           return true;
       }
       return false;
   }
   
   /**
    * Select is never handled here.
    */
   public final boolean onSelect() {
       return false;
   }
}
