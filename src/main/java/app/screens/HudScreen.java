/*
 * In-game overlay drawn over the world: the score beside a coin, five life icons at the top right,
 * and a brief combo multiplier badge. On keypad devices the digit keys stand in for swipes, and
 * each row of three keys cuts straight across one of three screen rows. Each cut goes to GameWorld
 * in world coordinates and to TrailPool in screen pixels. Back opens the pause menu with this
 * screen kept as the popup, and every can* query answers false.
 */
package app.screens;

import javax.microedition.lcdui.Graphics;
import engine.Game;
import engine.TextRenderer;
import engine.KeyEvent;
import game.Score;
import ui.Display;
import game.graphics.DrawUtil;
import game.graphics.Sprite;
import game.graphics.ImageLoader;
import config.Resources;
import config.Settings;
import game.screen.PauseMenu;
import app.engine.GameWorld;
import app.engine.Renderer;
import app.engine.TrailPool;

public final class HudScreen extends Display
{
   private Sprite coinIcon;
   private Sprite[] upgradeIcons;
   private Sprite[] multiplierIcons;
   /**
    * Which of the x3, x4 and x5 badges to show; set by triggerMultiplier.
    */
   private int multiplierIndex;
   /**
    * 0 hides the badge; otherwise paint counts it up by frame time until it passes 1000.
    */
   private int multiplierTimer;
   /**
    * Per-slot state for the nine keypad slots; releasing a row's keys resets entries 0 to 2.
    */
   private int[] slotState;
   /**
    * Screen positions of a 3 by 3 grid of keypad slots, filled row by row.
    */
   private int[] slotX;
   private int[] slotY;
   
   public HudScreen() {
       this.coinIcon = null;
       this.upgradeIcons = null;
       this.multiplierIcons = null;
       this.multiplierIndex = 0;
       this.multiplierTimer = 0;
       this.slotState = new int[9];
       this.slotX = new int[9];
       this.slotY = new int[9];
       this.active = false;
       this.coinIcon = ImageLoader.load("/menu/coin.png");
       this.multiplierIcons = new Sprite[3];
       this.multiplierIcons[0] = ImageLoader.load("/menu/x3.png");
       this.multiplierIcons[1] = ImageLoader.load("/menu/x4.png");
       this.multiplierIcons[2] = ImageLoader.load("/menu/x5.png");
       this.upgradeIcons = new Sprite[2];
       this.upgradeIcons[0] = ImageLoader.load("/menu/up_empty.png");
       this.upgradeIcons[1] = ImageLoader.load("/menu/up_full.png");
       // The start hint differs for touch and key play and wraps at 9/10 of the screen width.
       if (Game.touchMode) {
           TextRenderer.setMessage(Game.texts.lookup(Settings.language, "TID_START_TAP"), "", 9 * Game.width / 10);
       }
       else {
           TextRenderer.setMessage(Game.texts.lookup(Settings.language, "TID_START_PRESS_N"), "", 9 * Game.width / 10);
       }
       for (int i = 0; i < 9; ++i) {
           this.slotState[i] = 0;
       }
       // Columns sit at 1/6, 1/2 and 5/6 of the width and rows at 3/10, 6/10 and 9/10 of the
       // height; on a 240-wide screen the columns are 40, 120 and 200.
       this.slotX[0] = 1 * Game.width / 6;
       this.slotY[0] = 3 * Game.height / 10;
       this.slotX[1] = 2 * Game.width / 4;
       this.slotY[1] = 3 * Game.height / 10;
       this.slotX[2] = 5 * Game.width / 6;
       this.slotY[2] = 3 * Game.height / 10;
       this.slotX[3] = 1 * Game.width / 6;
       this.slotY[3] = 6 * Game.height / 10;
       this.slotX[4] = 2 * Game.width / 4;
       this.slotY[4] = 6 * Game.height / 10;
       this.slotX[5] = 5 * Game.width / 6;
       this.slotY[5] = 6 * Game.height / 10;
       this.slotX[6] = 1 * Game.width / 6;
       this.slotY[6] = 9 * Game.height / 10;
       this.slotX[7] = 2 * Game.width / 4;
       this.slotY[7] = 9 * Game.height / 10;
       this.slotX[8] = 5 * Game.width / 6;
       this.slotY[8] = 9 * Game.height / 10;
       this.multiplierTimer = 0;
       this.setSoftKeys(null, null, Resources.softEmpty, Resources.softEmpty);
   }
   
   public final void paint() {
       DrawUtil.drawImage(this.coinIcon, 1, 1, Graphics.TOP | Graphics.LEFT);
       // Score text is vertically centred on the coin and starts 2 pixels right of it.
       TextRenderer.drawText(Game.font.wrap(Score.scoreText), 3 + this.coinIcon.getWidth(), 1 + this.coinIcon.getHeight() / 2, Graphics.VCENTER | Graphics.LEFT, 0);
       // Life icons go right to left, each one empty-icon width further left. The icon k widths
       // from the edge is full when lives is at least 5 - k, so 3 lives fill the three leftmost
       // icons and leave the two right ones empty.
       if (Score.lives == 5) {
           DrawUtil.drawImage(this.upgradeIcons[1], Game.width - 1, 1, Graphics.TOP | Graphics.RIGHT);
       }
       else {
           DrawUtil.drawImage(this.upgradeIcons[0], Game.width - 1, 1, Graphics.TOP | Graphics.RIGHT);
       }
       if (Score.lives >= 4) {
           DrawUtil.drawImage(this.upgradeIcons[1], Game.width - 1 - this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       else {
           DrawUtil.drawImage(this.upgradeIcons[0], Game.width - 1 - this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       if (Score.lives >= 3) {
           DrawUtil.drawImage(this.upgradeIcons[1], Game.width - 1 - 2 * this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       else {
           DrawUtil.drawImage(this.upgradeIcons[0], Game.width - 1 - 2 * this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       if (Score.lives >= 2) {
           DrawUtil.drawImage(this.upgradeIcons[1], Game.width - 1 - 3 * this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       else {
           DrawUtil.drawImage(this.upgradeIcons[0], Game.width - 1 - 3 * this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       if (Score.lives > 0) {
           DrawUtil.drawImage(this.upgradeIcons[1], Game.width - 1 - 4 * this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       else {
           DrawUtil.drawImage(this.upgradeIcons[0], Game.width - 1 - 4 * this.upgradeIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
       }
       // The timer advances in paint, so the badge lasts until about 1000 of GameWorld.frameDelta
       // has been added over painted frames.
       if (this.multiplierTimer > 0) {
           DrawUtil.drawImage(this.multiplierIcons[this.multiplierIndex], Game.width / 2, this.upgradeIcons[0].getHeight(), Graphics.TOP | Graphics.HCENTER);
           this.multiplierTimer += GameWorld.frameDelta;
           if (this.multiplierTimer > 1000) {
               this.multiplierTimer = 0;
           }
       }
   }
   
   public final void tick() {
   }
   
   public final void onShow() {
   }
   
   public final boolean onBack() {
       // Show the pause menu, keep this HUD as its popup, and mark this screen finished.
       Display.show(new PauseMenu());
       Display.setPopup(this);
       this.finished = true;
       return true;
   }
   
   public final boolean onSelect() {
       return false;
   }
   
   public final boolean canExit() {
       return false;
   }
   
   public final boolean canPause() {
       return false;
   }
   
   public final boolean canRestart() {
       return false;
   }
   
   public final boolean canSkip() {
       return false;
   }
   
   public final boolean canContinue() {
       return false;
   }
   
   public final boolean onKeyEvent(final KeyEvent ev) {
       System.out.println(new StringBuffer().append("HUD SCREEN keyEvent: ").append(ev.keyCode).toString());
       // On release: clear held input, map the soft keys to select and back, and reset the slot
       // state for the released row. Releases of other keys return false.
       if (!ev.pressed) {
           this.clearInput();
           if (ev.keyCode == Game.softLeftKey) {
               return this.onSelect();
           }
           if (ev.keyCode == Game.softRightKey) {
               return this.onBack();
           }
           if (ev.keyCode == 49 || ev.keyCode == 50 || ev.keyCode == 51) {
               this.slotState[0] = 0;
           }
           else if (ev.keyCode == 52 || ev.keyCode == 53 || ev.keyCode == 54) {
               this.slotState[1] = 0;
           }
           else {
               if (ev.keyCode != 55 && ev.keyCode != 56 && ev.keyCode != 57) {
                   return false;
               }
               this.slotState[2] = 0;
           }
           return true;
       }
       // On press, the soft keys go to the inherited handlers and the digit rows cut.
       if (ev.keyCode == Game.softLeftKey) {
           return this.handleLeftSoft();
       }
       if (ev.keyCode == Game.softRightKey) {
           return this.handleRightSoft();
       }
       // keys 1-3, 4-6 and 7-9 cut across the top, middle and bottom row
       if (ev.keyCode == 49 || ev.keyCode == 50 || ev.keyCode == 51) {
           System.out.println("1 2 3 cut..........");
           // The cut runs from the row's left slot to its right slot. World coordinates use the
           // same offset and scale conversion as pointer swipes, while the trail stays in screen
           // pixels.
           GameWorld.logSwipe((int)((this.slotX[0] - Renderer.offsetX) / GameWorld.scale), (int)((this.slotY[0] - Renderer.offsetY) / GameWorld.scale), (int)((this.slotX[2] - Renderer.offsetX) / GameWorld.scale), (int)((this.slotY[2] - Renderer.offsetY) / GameWorld.scale));
           TrailPool.addTrail(this.slotX[0], this.slotY[0], this.slotX[2], this.slotY[2]);
           return true;
       }
       if (ev.keyCode == 52 || ev.keyCode == 53 || ev.keyCode == 54) {
           System.out.println("1 2 3 cut..........");
           GameWorld.logSwipe((int)((this.slotX[3] - Renderer.offsetX) / GameWorld.scale), (int)((this.slotY[3] - Renderer.offsetY) / GameWorld.scale), (int)((this.slotX[5] - Renderer.offsetX) / GameWorld.scale), (int)((this.slotY[5] - Renderer.offsetY) / GameWorld.scale));
           TrailPool.addTrail(this.slotX[3], this.slotY[3], this.slotX[5], this.slotY[5]);
           return true;
       }
       if (ev.keyCode == 55 || ev.keyCode == 56 || ev.keyCode == 57) {
           System.out.println("1 2 3 cut..........");
           GameWorld.logSwipe((int)((this.slotX[6] - Renderer.offsetX) / GameWorld.scale), (int)((this.slotY[6] - Renderer.offsetY) / GameWorld.scale), (int)((this.slotX[8] - Renderer.offsetX) / GameWorld.scale), (int)((this.slotY[8] - Renderer.offsetY) / GameWorld.scale));
           TrailPool.addTrail(this.slotX[6], this.slotY[6], this.slotX[8], this.slotY[8]);
           return true;
       }
       return false;
   }
   
   public final boolean onKeyAction(final int keyCode, final boolean pressed) {
       // The result is always false, even when the parent handles the key; releases also clear
       // input.
       if (super.onKeyAction(keyCode, pressed)) {
           return false;
       }
       if (!pressed) {
           this.clearInput();
       }
       return false;
   }
   
   public final void onScroll(final float scrollY) {
   }
   
   /**
    * Expects comboLevel 3 to 5, since there are three badges: 3 picks x3 and 5 picks x5. Starting
    * the timer at 1 makes paint show the badge.
    */
   public final void triggerMultiplier(final int comboLevel) {
       this.multiplierIndex = comboLevel - 3;
       this.multiplierTimer = 1;
   }
}
