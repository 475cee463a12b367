/*
 * Base for the game's menus: paints the tiled background with an optional logo near the top, and
 * drops the left soft-key images in touch mode.
 */
package game.screen;

import config.Resources;
import engine.Game;
import game.graphics.DrawUtil;
import game.graphics.Sprite;
import javax.microedition.lcdui.Graphics;
import ui.Menu;

public class MenuScreen extends Menu
{
	private boolean titleVisible = true;
	protected boolean showTitle = true;

	public void paint()
	{
		titleVisible = false;
		int backWidth = Resources.background.getWidth();
		int backHeight = Resources.background.getHeight();
		// Tiling matches BaseScreen, but the logo sits one twentieth of the height down, e.g. 16
		// pixels on a 320-high screen.
		int sx = Game.width / backWidth;
		int sy = Game.height / backHeight;
		for(int i = 0; i <= sx; i++)
		{
			for(int j = 0; j <= sy; j++)
				DrawUtil.drawImage(Resources.background, i * backWidth, j * backHeight, Graphics.LEFT | Graphics.TOP);
		}
		if(showTitle && Resources.logo != null)
			DrawUtil.drawImage(Resources.logo, Game.width / 2, Game.height / 20, Graphics.HCENTER | Graphics.TOP);
	}

	public final void setSoftKeys(Sprite dispLeft, Sprite pressedLeft, Sprite dispRight, Sprite pressedRight)
	{
		// In touch mode the left soft key gets no images whatever the caller passes, while the
		// right images go through unchanged.
		if(Game.touchMode)
		{
			dispLeft = null;
			pressedLeft = null;
		}
		super.setSoftKeys(dispLeft, pressedLeft, dispRight, pressedRight);
	}

	/**
	 * Default pick handler does nothing; the concrete menus supply their own.
	 */
	public void onItemSelected(int index)
	{
	}
}
