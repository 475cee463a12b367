/*
 * Post-run screen like GameOverScreen, but titled with the new-score text joined to the hiscore
 * text and showing only the current score and a retry prompt. Select resets and starts a new run,
 * back returns to the menu with both game flags cleared, and the back key restarts.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import engine.TextRenderer;
import game.Score;
import javax.microedition.lcdui.Graphics;

public final class ResultScreen extends BaseScreen
{
	private String titleText = null;

	private String infoText = null;

	private String scoreText = null;

	private String retryText = null;

	public ResultScreen()
	{
		Game.texts.lookup(Settings.language, "TID_HEADER_CREDITS");
		resetScroll();

		titleText = Game.texts.lookup(Settings.language, "TID_SCORE_NEW") + Game.font.wrap(" ") + Game.texts.lookup(Settings.language, "TID_SCORE_HISCORE");

		infoText = "";

		// The score is captured once at construction and not refreshed afterwards.
		scoreText = Game.font.wrap("" + Score.score);

		retryText = Game.texts.lookup(Settings.language, "TID_RETRY") + Game.font.wrap("?");

		game.Game.gameOver = true;
		setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
	}

	public final void tick(float timePassed)
	{
		super.tick(timePassed);
	}

	public final void paint()
	{
		super.paint();

		// Layout starts one font line below the logo and steps 1.5 lines per row, with the empty
		// info line between title and score; e.g. a 40-pixel logo and 12-pixel font put the title
		// at 52 and the score at 88.
		int y = Resources.logo.getHeight() + Game.font.getHeight();

		TextRenderer.drawText(titleText, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;

		TextRenderer.drawText(infoText, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;

		TextRenderer.drawText(scoreText, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;
		TextRenderer.drawText(retryText, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
	}

	public final boolean onBack()
	{
		Game.prepareMenu();
		game.Game.gameOver = false;
		game.Game.active = false;
		Game.showMenu();
		finished = true;
		return (true);
	}

	public final boolean onSelect()
	{
		// The game is reset before the new run starts, then marked active and this screen
		// finished.
		game.Game.reset();
		Game.newRun().start();
		game.Game.active = true;
		finished = true;
		return (true);
	}

	public final boolean onBackKey()
	{
		return onSelect();
	}
}
