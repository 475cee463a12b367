/*
 * In-game pause menu offering resume, restart, options and quit. While it exists
 * game.Game.gameOver is forced to true, with the earlier value saved so resume can restore it; the
 * other choices show the matching screen and remove this menu from the stack.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import ui.Display;

public final class PauseMenu extends MenuScreen
{
	/**
	 * The gameOver value from before this menu was built; only the resume path writes it back.
	 */
	private boolean savedGameOver;

	public final void layout()
	{
		// A fixed 190-pixel item block sits 30 pixels above the bottom; e.g. height 320 puts y
		// at 100.
		listHeight = 190;
		x = 0;
		y = Game.height - 30 - listHeight;
		width = Game.width;
		this.height = listHeight;
	}

	public PauseMenu()
	{
		super();
		showTitle = false;

		savedGameOver = game.Game.gameOver;
		game.Game.gameOver = true;

		addItem(Game.texts.lookup(Settings.language, "TID_RESUME"));
		addItem(Game.texts.lookup(Settings.language, "TID_RESTART"));
		addItem(Game.texts.lookup(Settings.language, "TID_OPTIONS"));
		addItem(Game.texts.lookup(Settings.language, "TID_QUIT"));
		setSoftKeys(Resources.softLeft, Resources.softLeftPressed, null, null);
		Game.texts.lookup(Settings.language, "TID_HEADER_PAUSE");
	}

	public final void onShow()
	{
		super.onShow();
		selected = 0;
	}

	public final void onItemSelected(int index)
	{
		switch(index)
		{
			case 0:
				// When getPrevious returns null, a new HudScreen is added through addScreen before
				// the menu finishes.
				if(getPrevious() == null)
					addScreen(new HudScreen());
				Display.show(null);
				finished = true;
				game.Game.gameOver = savedGameOver;
				break;

			case 1:
				Display.show(new AbortGameScreen());
				Display.getStack().remove(this);
				finished = true;
				break;

			case 2:
				Display.show(new Settings());
				Display.getStack().remove(this);
				finished = true;
				break;

			case 3:
				Display.show(new QuitConfirmScreen());
				Display.getStack().remove(this);
				finished = true;
				break;
		}
	}

	public final boolean onKeyAction(int keyAction, boolean pressed)
	{
		// Every release is treated as an item pick at keyAction - 1000 and reported as handled;
		// values outside 0 to 3 match no case and do nothing.
		if(pressed)
			return super.onKeyAction(keyAction, pressed);
		else
			onItemSelected(keyAction - 1000);
		return (true);
	}

	public final boolean onSelect()
	{
		onItemSelected(selected);
		return (true);
	}
}
