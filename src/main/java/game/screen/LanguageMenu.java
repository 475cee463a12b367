/*
 * Lists five language names and switches the game's text bundle to the chosen index. A choice can
 * come from a key offset by 1000 or from onSelect with the highlighted row. The constructor
 * immediately applies index 0, so a freshly opened menu always resets the language to bundle entry
 * 0.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import engine.TextBundle;
import game.graphics.DrawUtil;

public final class LanguageMenu extends MenuScreen {
	public final void layout() {
		// The 190 px list is placed with its bottom 30 px above the screen edge; for example, a
		// 320 px screen gives y = 320 - 30 - 190 = 100.
		listHeight = 190;
		int iy = Game.height - 30 - listHeight;

		x = 0;
		y = iy;
		width = Game.width;
		height = listHeight;
	}

	public LanguageMenu() {
		showTitle = false;

		addItem(Game.texts.lookup(Settings.language, "TID_ENG"));
		addItem(Game.texts.lookup(Settings.language, "TID_GER"));
		addItem(Game.texts.lookup(Settings.language, "TID_FRA"));
		addItem(Game.texts.lookup(Settings.language, "TID_ITA"));
		addItem(Game.texts.lookup(Settings.language, "TID_SPA"));

		setSoftKeys(Resources.softLeft, Resources.softRight, null, null);

		Game.texts.lookup(Settings.language, "ID_SELECT_LANGUAGE");

		onItemSelected(0);
	}

	public final void drawBackground() {
		DrawUtil.setColor(0);
		DrawUtil.fillRect(0, 0, Game.width, Game.height);
	}

	public final void onItemSelected(int index) {
		// Every index, 0 included, loads that language from the bundle file.
		Game.texts = TextBundle.load("/gameTexts.EEE", index);
		// The five items give indices 0 to 4, and each index is used both as the bundle entry and
		// as the stored language.
		Settings.language = index;
		Game.reloadTexts();
	}

	public final boolean onKeyAction(int key, boolean pressed) {

		// item keys are offset by 1000
		if (key >= 1000) {
			// For example, key 1003 selects the fourth item, index 3.
			onItemSelected((key - 1000));
			return true;
		}

		return super.onKeyAction(key, pressed);
	}

	public final boolean onBack() {
		// Returning false leaves back unhandled, so this menu offers no back action of its own.
		return false;
	}

	public final boolean onSelect() {
		onItemSelected(selected);
		return true;
	}
}
