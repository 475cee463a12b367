package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;

public final class CreditsScreen2 extends TiledMenuScreen {
	public CreditsScreen2() {
		super(0, Config.screenY, Game.width, Config.screenHeight, true, 0,
				false, null);

		resetScroll();

		Game.texts.getText(Settings.language, "TID_HEADER_CREDITS");

		// Touch devices get the touch variant of the help text; both variants show only the
		// alternate soft keys.
		if (Game.touch) {
			addItem(Game.texts.getText(Settings.language,
					"TID_HELP_TEXT_JAVA_TOUCH"));
			setSoftKeys(null, null, Resources.softLeftAlt,
					Resources.softRightAlt);
		} else {
			addItem(Game.texts.getText(Settings.language, "TID_HELP_TEXT_JAVA"));
			setSoftKeys(null, null, Resources.softLeftAlt,
					Resources.softRightAlt);
		}
	}

	public final boolean onBack() {
		if (selected != null) {
			done = true;
			return true;
		}
		return false;
	}

	public final boolean onSelect() {
		// Select is not handled; back closes, but only while an item is selected.
		return false;
	}
}
