/*
 * Builds a yes/no prompt with a header label and two stacked buttons, No with id 200 and Yes with
 * id 201. The index `selection` maps to a button through `200 + selection`. Navigation flips the
 * index and moves focus. Key handling re-reads the index from whichever button has focus. Only
 * selection 0 leads anywhere: it goes back to MainMenu through onBack, while selection 1 just
 * reports the input as handled.
 */
package game.screen;

import config.Resources;
import config.Settings;
import engine.Game;
import game.graphics.Sprite;
import ui.Display;
import ui.MenuButton;
import ui.TextLabel;

public final class ConfirmDialog extends BaseScreen {
	/**
	 * 0 means the No button (id 200) and 1 means the Yes button (id 201); every getButton(200 +
	 * selection) call depends on this pairing.
	 */
	private int selection = 0;
	private TextLabel label;

	public ConfirmDialog() {
		setSoftKeys(Resources.softLeft, Resources.softRight,
				Resources.softLeftAlt, Resources.softRightAlt);

		(label = new TextLabel(true, 0, Game.height / 4, Game.width, Game.height / 4)).setText(Game.texts.lookup(Settings.language, "ID_GET_FULL_VERSION_HEADER"));

		MenuButton m = null;
		int y = 0;
		int x = 0;

		x = Game.width / 2 - Resources.buttonImage.getWidth() / 2;
		y = Game.height / 2 + Resources.buttonImage.getHeight();

		m = new MenuButton(x, y, Resources.buttonImage,
				Resources.buttonImagePressed,
				Resources.buttonImage, 200);

		m.setText(Game.texts.lookup(Settings.language, "ID_NO"));

		addButton(m);

		x = Game.width / 2 - Resources.buttonImage.getWidth() / 2;
		// Yes sits 4*h/2 = 2h below the centre, and No sits h below it, so with a 40 px button Yes
		// starts at +80, exactly where No ends.
		y = Game.height / 2 + 4 * Resources.buttonImage.getHeight() / 2;

		m = new MenuButton(x, y, Resources.buttonImage,
				Resources.buttonImagePressed,
				Resources.buttonImage, 201);

		m.setText(Game.texts.lookup(Settings.language, "ID_YES"));

		addButton(m);

		selection = 0;
		// Focus starts on No so that it matches selection 0.
		getButton(200).setFocus(true);
	}

	public final void resetScroll() {
		this.scrollY = 0;
		this.scrollEnd = this.height;
	}

	public final void paint() {

		label.paint();
	}

	public final boolean onBack() {
		Display.setCurrent(new MainMenu());

		return true;
	}

	public final boolean onSelect() {
		if (selection == 0)
			onBack();

		return true;
	}

	public final boolean selectNext() {
		// 1 - selection swaps 0 and 1, so with two buttons selectNext and selectPrevious have the
		// same effect.
		selection = (1 - selection);
		resetPointer();
		getButton(200 + selection).setFocus(true);
		return true;
	}

	public final boolean selectPrevious() {
		selection = (1 - selection);
		resetPointer();
		getButton(200 + selection).setFocus(true);
		return true;
	}

	public final boolean onFire() {
		return onSelect();
	}

	public final boolean onKeyAction(int key, boolean pressed) {
		if (pressed) {
			resetPointer();
		}
		// When the base class handled the key, the index is synced from focus so that a later
		// onSelect acts on the focused button.
		if (super.onKeyAction(key, pressed)) {
			if (getButton(200).isFocus()) {
				selection = 0;
			} else if (getButton(201).isFocus()) {
				selection = 1;
			}
			return true;
		} else {
			if (!pressed) {
				clearPressed();
				// On an unhandled release of key 200 or 201, onSelect runs; it uses the current
				// selection, not which of the two keys came in.
				if ((key >= 200) && (key <= 201)) {
					return onSelect();
				}
			}
		}
		return false;
	}
}
