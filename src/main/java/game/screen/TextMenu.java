/*
 * Full-screen text page: the text is wrapped to the screen width in the constructor, and paint
 * centres the block of lines together with a footer image beneath it. Images load as imagePath + i
 * + ".png". If any of them fails, only image 0 is kept. paint uses images[0] alone as the footer.
 */
package game.screen;

import config.Resources;
import engine.Game;
import engine.TextRenderer;
import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;
import java.util.Vector;

public class TextMenu extends BaseScreen {
	private Vector lines = new Vector();
	private Sprite footerImage;

	private Sprite[] images;

	private int scrollOffset = 0;

	public TextMenu(String title, String text, int color, String imagePath,
			int numImages) {
		framed = false;

		showBackground = false;

		this.width = Game.width;
		this.height = Game.height;

		lines = TextRenderer.drawTextWrap(text, "+", width, 0);

		setSoftKeys(Resources.softLeft, Resources.softRight,
				Resources.softLeftMenu, Resources.softRightMenu);

		images = new Sprite[numImages];

		// An exception stops the loop, and the remaining slots stay null for the check below.
		try {
			for (int i = 0; i < numImages; i++) {
				images[i] = ImageLoader.load(imagePath + i + ".png");
			}
		} catch (Exception e) {// missing images are handled below
		}

		boolean validArray = true;

		for (int i = 0; i < numImages; i++) {
			if (images[i] == null) {
				validArray = false;
				break;
			}
		}

		// fall back to the first image alone
		if (validArray == false) {
			images = new Sprite[1];
			// The fallback can still be null, and paint then draws no footer.
			images[0] = (ImageLoader.load(imagePath + 0 + ".png"));
		}
	}

	public final void layout() {

	}

	public final void drawBackground() {

		// Nothing is drawn here; only the pending flag is cleared.
		backgroundPending = false;
	}

	public void paint() {

		if (images != null) {
			footerImage = images[0];
		}

		int height = Game.font.getHeight();
		// For example, a 320 px height, 16 px font, 5 lines and a 40 px footer give (320 - 80 -
		// 40) / 2 = 100, so the lines sit at 100 to 164 and the footer at 180.
		int start = (this.height - height * lines.size() - (footerImage == null ? 0
				: footerImage.getHeight()));
		start /= 2;

		int y = 0;
		for (int i = 0; i < lines.size(); i++) {
			y = 0 + i * height + start;
			TextRenderer.drawText((String) lines.elementAt(i), width >> 1, y,
					17, 0);
		}

		if (footerImage != null) {
			// y holds the last line's top, so the footer sits one font height below it; with no
			// lines it lands at the font height.
			DrawUtil.drawImage(footerImage, width >> 1, y + height, 17);
		}
	}
}
