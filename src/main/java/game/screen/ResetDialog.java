package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;
import game.Achievements;
import game.Career;

public final class ResetDialog extends TiledMenuScreen {
	public ResetDialog() {
		super(0, Config.screenY, Game.width, Config.screenHeight, false);

		// autoScroll is cleared only around resetScroll and restored straight after.
		autoScroll = false;
		resetScroll();
		autoScroll = true;

		Game.texts.getText(Settings.language, "TID_SURE_RESETGAME");
		addItem(Game.texts.getText(Settings.language, "TID_SURE_RESETGAME"));

		setSoftKeys(Resources.softLeft, Resources.softRight,
				Resources.softLeftMenu, Resources.softRightMenu);
	}

	public final boolean onBack() {
		if (this.selected != null) {
			done = true;
			return true;
		}
		return false;
	}

	public final boolean onSelect() {
		// Data is wiped before the check, so it resets even when nothing is selected and false is
		// returned.
		Settings.resetSettings();
		Career.resetCareer();
		Achievements.resetAchievements();
		if (this.selected != null) {
			done = true;
			return true;
		}
		return false;
	}
}
