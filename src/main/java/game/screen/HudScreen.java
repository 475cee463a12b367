/*
 * In-game overlay that draws the coin score, a row of five life icons and a briefly shown score
 * multiplier, and turns keypad rows into cuts across the play area. The constructor loads the
 * icons, sets a localized start prompt chosen by touch mode, and lays out a 3 by 3 grid of screen
 * points. Pressing 1-3, 4-6 or 7-9 maps the left and right points of that grid row into world
 * space for game.Game.logCheck and adds a matching trail segment in screen space. Back and restart
 * both show a PauseMenu and remove this screen from the stack; the arrow, level, select and back
 * queries all return false.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import engine.KeyEvent;
import engine.TextRenderer;
import game.Renderer;
import game.Score;
import game.TrailPool;
import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;
import javax.microedition.lcdui.Graphics;
import ui.Display;

public final class HudScreen extends Display
{
	private Sprite  coinIcon = null;
	private Sprite[] upIcons = null;
	private Sprite[] multiplierIcons = null;
	/**
	 * Index into multiplierIcons, set by onMultiplier as the multiplier minus 3, so multipliers 3
	 * to 5 map to entries 0 to 2.
	 */
	private int multiplierIndex = 0;
	/**
	 * Zero hides the multiplier icon; any positive value shows it, and paint adds game.Game.delta
	 * each frame until the total exceeds 1000, then sets it back to zero.
	 */
	private int multiplierTimer = 0;
	/**
	 * Releasing a key of the top, middle or bottom row clears entry 0, 1 or 2 here.
	 */
	private int[] slotPressed = new int[9];
	private int[] slotX = new int[9];
	private int[] slotY = new int[9];

	public HudScreen ()
	{
		active = false;

		coinIcon = ImageLoader.loadImage("/menu/coin.png");
		multiplierIcons = new Sprite[3];
		multiplierIcons[0] = ImageLoader.loadImage("/menu/x3.png");
		multiplierIcons[1] = ImageLoader.loadImage("/menu/x4.png");
		multiplierIcons[2] = ImageLoader.loadImage("/menu/x5.png");
		upIcons = new Sprite[2];
		upIcons[0] = ImageLoader.loadImage("/menu/up_empty.png");
		upIcons[1] = ImageLoader.loadImage("/menu/up_full.png");
		if(Game.touchMode)
		{
			TextRenderer.setMessage(Game.texts.lookup(Settings.language,"TID_START_TAP"), "", 9 * Game.width / 10);
		}
		else
		{
			TextRenderer.setMessage(Game.texts.lookup(Settings.language,"TID_START_PRESS_N"), "", 9 * Game.width / 10);
		}
		for(int i = 0; i < 9; i++)
			slotPressed[i] = 0;
		// Grid columns sit at one sixth, one half and five sixths of the width, rows at 3, 6 and 9
		// tenths of the height; e.g. a 240 by 320 screen gives x 40, 120, 200 and y 96, 192, 288.
		slotX[0] = 1 * Game.width / 6;
		slotY[0] = 3 * Game.height / 10;
		slotX[1] = 2 * Game.width / 4;
		slotY[1] = 3 * Game.height / 10;
		slotX[2] = 5 * Game.width / 6;
		slotY[2] = 3 * Game.height / 10;

		slotX[3] = 1 * Game.width / 6;
		slotY[3] = 6 * Game.height / 10;
		slotX[4] = 2 * Game.width / 4;
		slotY[4] = 6 * Game.height / 10;
		slotX[5] = 5 * Game.width / 6;
		slotY[5] = 6 * Game.height / 10;
		
		slotX[6] = 1 * Game.width / 6;
		slotY[6] = 9 * Game.height / 10;
		slotX[7] = 2 * Game.width / 4;
		slotY[7] = 9 * Game.height / 10;
		slotX[8] = 5 * Game.width / 6;
		slotY[8] = 9 * Game.height / 10;

		multiplierTimer = 0;

		// Clear soft buttons..
		setSoftKeys(null, null, Resources.softEmpty, Resources.softEmpty);
	}

	public final void paint()
	{
		DrawUtil.drawImage(coinIcon, 1, 1, Graphics.TOP | Graphics.LEFT);
		// The score text starts 2 pixels right of the coin icon and is vertically centered on it.
		TextRenderer.drawText(Game.font.wrap(Score.scoreText), 3 + coinIcon.getWidth(), 1 + coinIcon.getHeight() / 2, Graphics.VCENTER | Graphics.LEFT, 0);

		// Draw lives..
		if(Score.lives == 5)
			DrawUtil.drawImage(upIcons[1], Game.width - 1, 1, Graphics.TOP | Graphics.RIGHT);
		else
			DrawUtil.drawImage(upIcons[0], Game.width - 1, 1, Graphics.TOP | Graphics.RIGHT);

		// Life icons are drawn right to left, each one icon width further left, using the width of
		// the empty icon for every offset: the rightmost is full only at exactly 5 lives, the next
		// at 4 or more, then 3, 2, and 1 or more, so 3 lives fill the three leftmost icons.
		if(Score.lives >= 4)
			DrawUtil.drawImage(upIcons[1], Game.width - 1 - upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
		else
			DrawUtil.drawImage(upIcons[0], Game.width - 1 - upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);

		if(Score.lives >= 3)
			DrawUtil.drawImage(upIcons[1], Game.width - 1 - 2 * upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
		else
			DrawUtil.drawImage(upIcons[0], Game.width - 1 - 2 * upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);

		if(Score.lives >= 2)
			DrawUtil.drawImage(upIcons[1], Game.width - 1 - 3 * upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
		else
			DrawUtil.drawImage(upIcons[0], Game.width - 1 - 3 * upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);

		if(Score.lives > 0)
			DrawUtil.drawImage(upIcons[1], Game.width - 1 - 4 * upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);
		else
			DrawUtil.drawImage(upIcons[0], Game.width - 1 - 4 * upIcons[0].getWidth(), 1, Graphics.TOP | Graphics.RIGHT);

		if(multiplierTimer > 0)
		{
			DrawUtil.drawImage(multiplierIcons[multiplierIndex], Game.width / 2, upIcons[0].getHeight(), Graphics.TOP | Graphics.HCENTER);
			// The timer advances in paint, since tick is empty, so how long the icon shows follows
			// the delta summed over paint calls until it passes 1000.
			multiplierTimer += game.Game.delta;
			if(multiplierTimer > 1000)
				multiplierTimer = 0;
		}
	}

	public final void update()
	{
	}

	public final void onRestart()
	{
		Display.show(new PauseMenu());
		Display.getStack().remove(this);
		finished = true;
	}

	public final boolean onBack()
	{
		Display.show(new PauseMenu());
		Display.getStack().remove(this);
		finished = true;
		return (true);
	}

	public final boolean onBackKey()
	{
		return (false);
	}

	public final boolean enableLeftArrow()
	{
		return (false);
	}

	public final boolean enableRightArrow()
	{
		return (false);
	}

	public final boolean previousLevel()
	{
		return (false);
	}

	public final boolean nextLevel()
	{
		return (false);
	}

	public final boolean enableUpArrow()
	{
		return (false);
	}

	public final boolean enableDownArrow()
	{
		return (false);
	}

	public final boolean enableSelect()
	{
		return (false);
	}

	public final boolean enableBack()
	{
		return (false);
	}

	public final boolean onKeyEvent(KeyEvent event)
	{
		System.out.println("HUD SCREEN keyEvent: " + event.keyCode);
		// On release, input is cleared; the left soft key runs onSelect and the right runs onBack,
		// a number-row key only clears its row marker and reports the key as handled, and any
		// other key reports unhandled.
		if(!event.pressed)
		{
			clearInput();

			// handle soft buttons..
			if(event.keyCode == Game.softLeftKey)
				return onSelect();
			else if(event.keyCode == Game.softRightKey)
				return onBack();
			else if((event.keyCode == 49) || (event.keyCode == 50) || (event.keyCode == 51))
				slotPressed[0] = 0;
			else if((event.keyCode == 52) || (event.keyCode == 53) || (event.keyCode == 54))
				slotPressed[1] = 0;
			else if((event.keyCode == 55) || (event.keyCode == 56) || (event.keyCode == 57))
				slotPressed[2] = 0;
			else
				return (false);
			return (true);
		}

		// handle soft buttons..
		if(event.keyCode == Game.softLeftKey)
			return handleLeftSoft();
		else if(event.keyCode == Game.softRightKey)
			return handleRightSoft();
		else if((event.keyCode == 49) || (event.keyCode == 50) || (event.keyCode == 51))
		{
			System.out.println("1 2 3 cut..........");
			// Screen points go to world space by subtracting the renderer offset and dividing by
			// the game scale; e.g. x 40 with offset 10 and scale 1.5 gives 20, while the trail
			// segment keeps the screen coordinates.
			int x0 = (int)((slotX[0] - Renderer.offsetX)/game.Game.scale);
			int y0 = (int)((slotY[0] - Renderer.offsetY)/game.Game.scale);
			int x1 = (int)((slotX[2] - Renderer.offsetX)/game.Game.scale);
			int y1 = (int)((slotY[2] - Renderer.offsetY)/game.Game.scale);
			game.Game.logCheck(x0, y0, x1, y1);
			TrailPool.addSegment(slotX[0], slotY[0], slotX[2], slotY[2]);
		}
		else if((event.keyCode == 52) || (event.keyCode == 53) || (event.keyCode == 54))
		{
			System.out.println("1 2 3 cut..........");
			int x0 = (int)((slotX[3] - Renderer.offsetX)/game.Game.scale);
			int y0 = (int)((slotY[3] - Renderer.offsetY)/game.Game.scale);
			int x1 = (int)((slotX[5] - Renderer.offsetX)/game.Game.scale);
			int y1 = (int)((slotY[5] - Renderer.offsetY)/game.Game.scale);
			game.Game.logCheck(x0, y0, x1, y1);
			TrailPool.addSegment(slotX[3], slotY[3], slotX[5], slotY[5]);
		}
		else if((event.keyCode == 55) || (event.keyCode == 56) || (event.keyCode == 57))
		{
			System.out.println("1 2 3 cut..........");
			int x0 = (int)((slotX[6] - Renderer.offsetX)/game.Game.scale);
			int y0 = (int)((slotY[6] - Renderer.offsetY)/game.Game.scale);
			int x1 = (int)((slotX[8] - Renderer.offsetX)/game.Game.scale);
			int y1 = (int)((slotY[8] - Renderer.offsetY)/game.Game.scale);
			game.Game.logCheck(x0, y0, x1, y1);
			TrailPool.addSegment(slotX[6], slotY[6], slotX[8], slotY[8]);
		}
		else
			return (false);
		return (true);
	}

	public final boolean onKeyAction(int keyAction, boolean pressed)
	{
		// Whether or not the superclass handles the action, this returns false; a release also
		// clears input.
		if(super.onKeyAction(keyAction, pressed))
			return (false);
		if(!pressed)
			clearInput();

		return (false);
	}

	public final void tick(float delta)
	{
	}

	public final void onMultiplier(int mult)
	{
		// mult must be 3, 4 or 5, since paint indexes the three-entry icon array with mult - 3;
		// setting the timer to 1 makes it positive so paint starts showing the icon.
		multiplierIndex = mult - 3;
		multiplierTimer = 1;
	}
}
