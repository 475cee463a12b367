/*
 * Shows a single scrollable help text over the tiled background, picking the touch or key variant
 * from Game.touchMode; both branches set the same soft keys.
 */
package game.screen;

import config.Config;
import config.Resources;
import config.Settings;
import engine.Game;

public final class HelpScreen extends TiledMenuScreen {
	public HelpScreen() {
		super(0, Config.menuTop, Game.width, Config.menuHeight, true, 0,
				false, null);

		resetScroll();

		Game.texts.lookup(Settings.language, "TID_HEADER_CREDITS");

		if (Game.touchMode) {
			addItem(Game.texts.lookup(Settings.language,
					"TID_HELP_TEXT_JAVA_TOUCH"));
			setSoftKeys(null, null, Resources.softLeftAlt,
					Resources.softRightAlt);
		} else {
			addItem(Game.texts.lookup(Settings.language, "TID_HELP_TEXT_JAVA"));
			setSoftKeys(null, null, Resources.softLeftAlt,
					Resources.softRightAlt);
		}
	}

	public final boolean onBack() {
		// Back closes the screen only when a command is set; otherwise it returns false so the key
		// stays unhandled. Select never acts.
		if (command != null) {
			finished = true;
			return true;
		}
		return false;
	}

	public final boolean onSelect() {
		return false;
	}
}
