/*
 * Startup prompt that asks whether to play with sound, drawn as an icon on black. Select enables
 * sound and restores the default volume if it is zero. Back, and fire through onBack, disable
 * sound and zero the volume. Every choice then opens LogoSplash. The constructor starts with sound
 * marked off.
 */
package game.screen;

import config.Counters;
import config.Settings;
import engine.Game;
import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;
import ui.Display;

public final class SoundMenu extends TextMenu {
	private Sprite soundIcon = null;

	public SoundMenu(String title, String text, int textColor,
			String imagePath, int numImages, long sleepTime) {
		super(title, text, textColor, imagePath, 1);
		Settings.soundEnabled = false;
		soundIcon = ImageLoader.load("/menu/sound_ico_1.png");
	}

	public final boolean onSelect() {
		Game.sound.enable();
		if (Counters.volume == 0)
			Counters.volume = Counters.defaultVolume;
		Settings.soundEnabled = true;

		SoundMenu.goToLogo();
		return true;
	}

	public final boolean onBack() {
		Game.sound.disable();
		if (Counters.volume != 0)
			Counters.volume = 0;

		Settings.soundEnabled = false;
		SoundMenu.goToLogo();
		return true;
	}

	public final boolean onEnter() {
		return activate();
	}

	/**
	 * The fire key therefore chooses no sound.
	 */
	public final boolean onFire() {
		return onBack();
	}

	private static void goToLogo() {
		Display.setCurrent(new LogoSplash());
	}

	/**
	 * This overrides TextMenu's paint, so the wrapped text is not drawn; only black fill and the
	 * icon show.
	 */
	public final void paint() {
		DrawUtil.setColor(0);
		DrawUtil.fillRect(0, 0, Game.width, Game.height);
		if (soundIcon != null)
			DrawUtil.drawImage(soundIcon, Game.width / 2, Game.height / 2, 3);
	}
}
