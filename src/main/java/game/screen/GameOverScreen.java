/*
 * End-of-run screen that snapshots the current score and the top high score into display strings
 * at construction, sets the gameOver flag, and paints them as a centered column under the logo.
 * Select resets the game, starts a new run and marks gameplay active; back prepares and shows the
 * menu with both game flags cleared. The back key is routed to select, so it restarts rather than
 * leaving.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import engine.TextRenderer;
import game.Career;
import game.Score;
import javax.microedition.lcdui.Graphics;

public final class GameOverScreen extends BaseScreen
{
	private String scoreLabel = null;
	private String scoreValue = null;
	private String hiscoreLabel = null;
	private String hiscoreValue = null;
	private String retryLabel = null;

	public GameOverScreen ()
	{
		Game.texts.lookup(Settings.language, "TID_HEADER_CREDITS");
		resetScroll();
		scoreLabel = Game.texts.lookup(Settings.language, "TID_SCORE_NEW");
		// The score is read once here, so later changes to Score.score do not show until a new
		// screen is built.
		scoreValue = Game.font.wrap("" + Score.score);
		hiscoreLabel = Game.texts.lookup(Settings.language, "TID_HISCORE");
		hiscoreValue = Game.font.wrap("" + Career.highScores[0]);
		retryLabel = Game.texts.lookup(Settings.language, "TID_RETRY") + Game.font.wrap("?");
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

		// Text starts two font lines below the logo, and each later line is 1.5 font lines lower;
		// e.g. a 40-pixel logo and 12-pixel font put the lines at 64, 82, 100, 118 and 136.
		// Resources.logo is dereferenced, so it must be loaded.
		int y = Resources.logo.getHeight() + 2 * Game.font.getHeight();
		TextRenderer.drawText(scoreLabel, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;
		TextRenderer.drawText(scoreValue, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;
		TextRenderer.drawText(hiscoreLabel, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;
		TextRenderer.drawText(hiscoreValue, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
		y += 3 * Game.font.getHeight() / 2;
		TextRenderer.drawText(retryLabel, Game.width / 2, y, Graphics.HCENTER | Graphics.TOP, 0);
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
