/*
 * Lets the player page through three galaxies with arrow buttons (ids 100 and 101), showing each
 * galaxy's image and its 1-based number. A galaxy is locked when the first high score is below its
 * index times 60; a locked galaxy shows a greyed image and a message. Selecting an unlocked galaxy
 * sets the game level, loads its map, starts play and finishes the screen. refreshLevel must
 * follow every index change to keep the image, lock state and label consistent.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import engine.TextRenderer;
import game.Career;
import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;
import ui.Button;
import ui.Display;
import ui.ImageButton;
import ui.TextLabel;

public final class LevelSelectMenu extends BaseScreen {
	/**
	 * Static, so the last viewed galaxy carries over to the next instance; it stays within 0 to 2.
	 */
	private static int levelIndex = 0;

	private boolean unlocked = true;

	private Sprite galaxyImage = null;

	private TextLabel lockedLabel;

	public LevelSelectMenu() {

		framed = true;

		showBackground = true;

		unlocked = true;

		setSoftKeys(Resources.softLeft, Resources.softRight,
				Resources.softLeftAlt, Resources.softRightAlt);

		ImageButton iBtn = null;
		int y = 0;
		int x = 0;

		// The right arrow is centred at 90% of the width and the left arrow at 10%, both centred
		// vertically; both use the right arrow's width for centring.
		x = (9 * Game.width) / 10 - Resources.arrowRight.getWidth() / 2;
		y = Game.height / 2 - Resources.arrowRight.getHeight() / 2;

		iBtn = new ImageButton(x, y, Resources.arrowRight,
				Resources.arrowRightPressed, 101);
		iBtn.setListener(this);
		iBtn.setSpeed(1.0f);

		addButton(iBtn);

		x = Game.width / 10 - Resources.arrowRight.getWidth() / 2;

		iBtn = new ImageButton(x, y, Resources.arrowLeft,
				Resources.arrowLeftPressed, 100);
		iBtn.setListener(this);
		iBtn.setSpeed(-1.0f);

		addButton(iBtn);

		refreshLevel();
	}

	public final void resetScroll() {
		this.scrollY = 0;
		this.scrollEnd = this.height;
	}

	private void refreshLevel() {

		// each galaxy needs 60 more points than the previous one
		if (levelIndex * 60 <= Career.highScores[0])
			unlocked = true;
		else
			unlocked = false;

		// Files are numbered levelIndex + 1; for example, locked index 1 loads galaxy_2_g.png.
		// Index 0 never uses the greyed variant.
		if (!unlocked && levelIndex != 0)
			galaxyImage = ImageLoader.load("/menu/galaxy_" + (levelIndex + 1)
					+ "_g.png");
		else
			galaxyImage = ImageLoader.load("/menu/galaxy_" + (levelIndex + 1)
					+ ".png");

		// The label is created once and placed using the first loaded image's height; later
		// galaxies do not move it.
		if (lockedLabel == null) {
			lockedLabel = new TextLabel(true, 0, Game.height / 2
					+ galaxyImage.getHeight() / 2, Game.width, Game.height / 4);
		}

		lockedLabel.setText(Game.texts.lookup(Settings.language, "TID_LOCKED_" + levelIndex));

		// The lock button is shown only for unlocked galaxies.
		getButton(Display.LOCK_BUTTON_ID).setVisible(unlocked);
	}

	public final void tick(float frameTime) {
		super.tick(frameTime);
	}

	public final void paint() {
		DrawUtil.drawImage(galaxyImage, Game.width / 2, Game.height / 2, 3);

		// The number is drawn at the horizontal centre, at the top edge of the centred galaxy
		// image.
		TextRenderer.drawText((Game.font.wrap((levelIndex + 1) + "")),
				Game.width >> 1, (Game.height - galaxyImage.getHeight()) >> 1,
				33, 0);

		if (!unlocked)
			lockedLabel.paint();
	}

	public final boolean onBack() {
		// The current galaxy image is released before the screen is replaced.
		ImageLoader.release(galaxyImage);

		Display.setCurrent(new MainMenu());
		return true;
	}

	public final boolean onSelect() {
		if (unlocked) {
			// The level is 1-based, so index 0 becomes level 1 and map path /map_1.lrs.
			game.Game.level = (levelIndex + 1);
			Game.getLevel().startLoading();
			// Loading starts, then advances four times with the same map path, and only then does
			// the game start.
			Game.getLevel().advanceLoading(
					("/map_" + game.Game.level + ".lrs"));
			Game.getLevel().advanceLoading(
					("/map_" + game.Game.level + ".lrs"));
			Game.getLevel().advanceLoading(
					("/map_" + game.Game.level + ".lrs"));
			Game.getLevel().advanceLoading(
					("/map_" + game.Game.level + ".lrs"));

			Game.getLevel().startGame();

			game.Game.active = true;
			finished = true;
		}
		return true;
	}

	public final boolean nextLevel() {
		levelIndex++;

		// The index wraps from 2 back to 0; previousLevel wraps the other way.
		if (levelIndex >= 3)
			levelIndex = 0;

		refreshLevel();

		return true;
	}

	public final boolean previousLevel() {
		levelIndex--;

		if (levelIndex < 0)
			levelIndex = 2;

		refreshLevel();

		return true;
	}

	public final boolean onFire() {
		return onSelect();
	}

	public final boolean enableLeftArrow() {
		Button btn = getButton(100);

		if (btn != null) {
			btn.setEnabled(true);
			return true;
		}
		return false;
	}

	public final boolean enableRightArrow() {
		Button btn = getButton(101);

		if (btn != null) {
			btn.setEnabled(true);
			return true;
		}
		return false;
	}

	public final boolean onKeyAction(int key, boolean pressed) {
		// The base class gets the key first; only an unhandled release of 100 or 101 pages the
		// galaxies.
		if (super.onKeyAction(key, pressed))
			return true;

		if (!pressed) {
			clearPressed();

			if (key == 100) {
				previousLevel();
				return true;
			}

			if (key == 101) {
				nextLevel();
				return true;
			}
		}
		return false;
	}
}
