/*
 * Main menu whose item order depends on the freeTrial and upsell flags, so each action's list
 * position is kept in an index field that shifts as optional items are inserted. Play, high
 * scores, help and options show their screen and remove this menu from the stack; exit and the
 * trial entry make a confirm screen current instead.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import ui.Display;

public final class MainMenu extends MenuScreen
{
	/**
	 * -1 marks an absent item, which no list position can match.
	 */
	private int trialIndex = -1;
	private int upsellIndex = -1;
	private int playIndex = 0;
	private int highscoreIndex = 1;
	private int helpIndex = 2;
	private int optionsIndex = 3;
	private int exitIndex = 4;

	public MainMenu()
	{
		super();
		showTitle = true;
		// A trial build puts a demo item first and shifts every later index by one; e.g. with both
		// flags set the order is demo 0, play 1, upsell 2, high scores 3, help 4, options 5, exit
		// 6.
		if(Game.freeTrial)
		{
			addItem(Game.texts.lookup(Settings.language, "ID_DEMO_VERSION"));
			trialIndex = 0;
			playIndex++;
			highscoreIndex++;
			helpIndex++;
			optionsIndex++;
			exitIndex++;
		}
		addItem(Game.texts.lookup(Settings.language, Game.freeTrial ? "ID_TRIAL_INFO_HEADER" : "TID_PLAY"));
		if(Game.upsell)
		{
			addItem(Game.texts.lookup(Settings.language, "ID_UPSELL_GAME"), true);
			upsellIndex = playIndex + 1;
			highscoreIndex++;
			helpIndex++;
			optionsIndex++;
			exitIndex++;
		}
		addItem(Game.texts.lookup(Settings.language, "TID_HIGHSCORE"));
		addItem(Game.texts.lookup(Settings.language, "TID_HELP"));
		addItem(Game.texts.lookup(Settings.language, "TID_OPTIONS"));
		addItem(Game.texts.lookup(Settings.language, "TID_EXIT"));
		setSoftKeys(Resources.softLeft, Resources.softLeftPressed, null, null);
	}

	public final void onShow()
	{
		super.onShow();
		// Focus goes back to the first item each time the menu is shown.
		selected = 0;
	}

	public final void onItemSelected(int index)
	{
		if (index == playIndex)
		{
			Display.show(new LevelSelectMenu());
			Display.getStack().remove(this);
			finished = true;
		}

		if (index == highscoreIndex)
		{
			Display.show(new HighScoreScreen());
			Display.getStack().remove(this);
			finished = true;
		}
		if (index == helpIndex)
		{
			Display.show(new HelpScreen());
			Display.getStack().remove(this);
			finished = true;
		}
		if (index == optionsIndex)
		{
			Display.show(new Settings());
			Display.getStack().remove(this);
			finished = true;
		}
		if (index == exitIndex)
			Display.setCurrent(new ExitConfirmScreen());

		if (index == trialIndex)
			Display.setCurrent(new ConfirmDialog());
	}

	public final boolean onKeyAction(int keyAction, boolean pressed)
	{
		if(pressed)
			return super.onKeyAction(keyAction, pressed);
		else
			if(keyAction >= 1000)
			{
				onItemSelected(keyAction - 1000);
				return (true);
			}
			else
				return super.onKeyAction(keyAction, pressed);
	}

	public final boolean onSelect()
	{
		onItemSelected(selected);
		return (true);
	}
}  //  MainMenu
