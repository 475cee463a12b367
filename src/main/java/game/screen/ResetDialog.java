/*
 * Asks the player to confirm a full reset. Select clears settings, career and achievements and
 * then saves; back changes nothing. Both close the screen only when a command is set.
 */
package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;
import game.Achievements;
import game.Career;

public final class ResetDialog extends TiledMenuScreen {
	public ResetDialog() {
		super(0, Config.menuTop, Game.width, Config.menuHeight, false);

		autoScroll = false;
		resetScroll();
		autoScroll = true;

		Game.texts.lookup(Settings.language, "TID_SURE_RESETGAME");
		addItem(Game.texts.lookup(Settings.language, "TID_SURE_RESETGAME"));

		setSoftKeys(Resources.softLeft, Resources.softLeftMenu,
				Resources.softRight, Resources.softRightMenu);
	}

	public final boolean onBack() {
		if (this.command != null) {
			finished = true;
			return true;
		}
		return false;
	}

	public final boolean onSelect() {
		// The reset runs even when no command is set. The save comes after all three resets so the
		// stored state reflects them.
		Settings.resetSettings();
		Career.resetCareer();
		Achievements.resetAchievements();
		Game.save();
		if (this.command != null) {
			finished = true;
			return true;
		}
		return false;
	}
}
