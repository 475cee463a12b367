/*
 * Hidden keypad codes: star clears, digits build a three-digit number, and hash runs it. A code
 * can toggle an FPS readout or a memory bar, set a starting high score, or unlock achievement 0 to
 * 25 for codes 200 to 225. drawOverlay paints whichever readouts are on.
 */
package app.screens;

import javax.microedition.lcdui.Graphics;
import engine.Game;
import engine.TextRenderer;
import game.graphics.DrawUtil;
import app.engine.Achievements;
import app.engine.HighScores;

public final class DebugKeys
{
   /**
    * Number being typed, built from up to three digits; '#' does not clear it, so pressing '#'
    * again repeats the same code.
    */
   private static int typedCode;
   private static int digitCount;
   private static boolean showFps;
   private static boolean showMemory;
   
   static {
       DebugKeys.digitCount = 0;
       DebugKeys.showFps = false;
       DebugKeys.showMemory = false;
   }
   
   public static void handleKey(final int ev) {
       switch (ev) {
           case 42: { // '*'
               DebugKeys.typedCode = 0;
               DebugKeys.digitCount = 0;
               break;
           }
           default: {
               break;
           }
           case 48:
           case 49:
           case 50:
           case 51:
           case 52:
           case 53:
           case 54:
           case 55:
           case 56:
           case 57: {
               // Key codes 48 to 57 are the characters '0' to '9'.
               final int digit = ev - 48;
               // A fourth digit starts a new code. Typing 2, 0, 7 gives 200 + 0 + 7 = 207, and a
               // following '#' unlocks achievement 7.
               if (DebugKeys.digitCount == 3) {
                   DebugKeys.typedCode = 0;
                   DebugKeys.digitCount = 0;
               }
               if (DebugKeys.digitCount == 0) {
                   DebugKeys.typedCode += digit * 100;
               }
               if (DebugKeys.digitCount == 1) {
                   DebugKeys.typedCode += digit * 10;
               }
               if (DebugKeys.digitCount == 2) {
                   DebugKeys.typedCode += digit;
               }
               ++DebugKeys.digitCount;
               break;
           }
           case 35: { // '#' runs the three-digit code typed before it
               int code = DebugKeys.typedCode;
               switch (code) {
                   case 998: {
                       DebugKeys.showMemory = !DebugKeys.showMemory;
                       break;
                   }
                   case 999: {
                       DebugKeys.showFps = !DebugKeys.showFps;
                       break;
                   }
                   case 100: {
                       HighScores.setStartingScore();
                       break;
                   }
                   case 101:
                   case 103:
                   case 104: {
                       break;
                   }
               }
               // This range check runs after the switch; codes 101, 103 and 104 do nothing.
               if (code >= 200 && code <= 225) {
                   Achievements.unlock(code - 200);
                   break;
               }
               break;
           }
       }
   }
   
   public static void drawOverlay() {
       if (DebugKeys.showFps) {
           DrawUtil.setColor(0xFF7070);
           TextRenderer.drawText(Game.font.wrap("FPS: " + Game.fps), 0, Game.height, Graphics.BOTTOM | Graphics.LEFT, 0);
       }
       if (DebugKeys.showMemory) {
           // Free over total memory in kilobytes; the red bar covers the used share. With 256 KB
           // free of 1024, percent is 0.25 and red spans 75% of the width over a green background.
           final float percent = (float)(Runtime.getRuntime().freeMemory() / 1024L) / (Runtime.getRuntime().totalMemory() / 1024L);
           final int width = (int)((1.0f - percent) * Game.width);
           DrawUtil.setColor(0x40F040);
           DrawUtil.fillRect(0, 0, Game.width, 8);
           DrawUtil.setColor(0xFF4040);
           DrawUtil.fillRect(0, 0, width, 8);
       }
   }
}
