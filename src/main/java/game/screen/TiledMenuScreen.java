/*
 * Base for menu screens that pass their geometry to Screen and fill the background with a repeated
 * tile. The loops run to <=, adding one column and one row past the integer division; for example,
 * 240 / 64 = 3 draws columns 0 to 3, covering 256 px.
 */
package game.screen;

import config.Resources;
import engine.Game;
import game.graphics.DrawUtil;
import ui.Display;
import ui.Screen;

public class TiledMenuScreen extends Screen {
	private boolean sticky = true;

	/**
	 * Subclasses toggle this field; ResetDialog turns it off around its first resetScroll.
	 */
	protected boolean autoScroll = true;

	public TiledMenuScreen(int x, int y, int width, int height,
			boolean scrollable, int itemSpacing, boolean clipped, Display parent) {
		super(x, y, width, height, scrollable, itemSpacing, clipped, parent);
	}

	public TiledMenuScreen(int x, int y, int width, int height,
			boolean scrollable) {
		super(x, y, width, height, scrollable);
	}

	public final void drawBackground() {
		int width = Resources.tile.getWidth();
		int height = Resources.tile.getHeight();
		int xTiles = Game.width / width;
		int yTiles = Game.height / height;
		// cover the whole screen with the tile, anchored top-left (20)
		for (int iX = 0; iX <= xTiles; iX++)
			for (int iY = 0; iY <= yTiles; iY++)
				DrawUtil.drawImage(Resources.tile, iX * width, iY * height, 20);
	}
}
