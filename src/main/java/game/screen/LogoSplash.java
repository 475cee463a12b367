/*
 * Shows a logo sprite over a filled background and leaves for the main menu. It leaves on a
 * pointer action of 1, a key event of type 1, or once more than 9 time units pass in tick. All
 * three paths share one end sequence: advance the frame, and past the last image, release it,
 * clear the display and show the main menu. With one image, the first advance ends the splash.
 */
package game.screen;

import engine.Game;
import core.PointerEvent;
import engine.KeyEvent;
import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;
import ui.Display;

public final class LogoSplash extends Display {
	private int frame;
	private Sprite[] images = new Sprite[1];

	private int[] backgroundColors = { -1, -1, -1 };

	private float timer = (float) 0;

	public LogoSplash() {
		images[0] = (ImageLoader.load("/menu/logo_baltoro.png"));

		timer = (float) 0.0;
		frame = 0;
	}

	public final void drawBackground() {
	}

	public final void paint() {
		DrawUtil.setColor(backgroundColors[frame]);
		DrawUtil.fillRect(0, 0, Game.width, Game.height);

		if (images[frame] != null)
			DrawUtil.drawImage(images[frame], Game.width / 2, Game.height / 2, 3);
	}

	public final boolean onPointer(PointerEvent pointerEvent) {
		if (pointerEvent.action != 1)
			return true;
		timer = (float) 0.0;

		frame++;

		if (frame >= images.length) {
			finished = true;
			if (images[0] != null)
				ImageLoader.release((images[0]));
			Display.setCurrent(null);
			Game.showMainMenu();
		}
		return true;
	}

	public final boolean onKeyEvent(KeyEvent keyEvent) {
		if (keyEvent.type == 1) {
			timer = (float) 0.0;

			frame++;

			if (frame >= images.length) {
				finished = true;
				if (images[0] != null)
					ImageLoader.release((images[0]));
				Display.setCurrent(null);
				Game.showMainMenu();
			}
			return true;
		}

		else {
			// Other key event types are left unhandled.
			return false;
		}
	}

	public final void tick(float timeElapsed) {
		timer = timer + timeElapsed;

		// advance to the next logo once its display time has passed
		if (timer > (float) 9) {
			// The timer restarts for each logo, so every frame gets the full delay.
			timer = (float) 0.0;

			frame++;

			if (frame >= images.length) {
				finished = true;
				if (images[0] != null)
					ImageLoader.release((images[0]));
				Display.setCurrent(null);
				Game.showMainMenu();
			}
		}
	}
}
