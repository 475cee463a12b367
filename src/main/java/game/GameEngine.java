/*
 * Drives gameplay for the level handler. initEngine loads career and achievement data and seeds
 * the random source; startLoading and then repeated advanceLoading calls prepare the game;
 * startGame shows the HUD and switches the engine state. tick and render forward to Game, while
 * onPointer turns pointer drags into blade segments for both the trail and the hit checks.
 */
package game;

import core.PointerEvent;
import core.Log;
import core.RandomUtil;
import game.level.BaseHandler;
import java.io.DataInputStream;
import ui.Display;
import game.screen.HudScreen;

public final class GameEngine extends BaseHandler {

	private DataInputStream stream = null;
	private int loadStep = 0;
	private int lastX = -1;
	private int lastY = -1;
	private int curX = -1;
	private int curY = -1;

	public int initEngine() {
		Career.resetCareer();
		Career.loadCareer();
		Achievements.load();
		RandomUtil.init();
		// The cast applies before %, so the seed falls in -999..999.
		RandomUtil.setSeed((int) System.currentTimeMillis() % 1000);
		return 1;
	}

	public int startLoading() {
		Renderer.loadBackground();

		stream = null;
		loadStep = 0;
		return 1;
	}

	/**
	 * Each call performs one step: step 2 rescales and step 3 resets Game. Once loadStep reaches
	 * 4, further calls do nothing but still return 1, and a thrown exception is logged and
	 * reported as 0.
	 */
	public int advanceLoading(String levelName) {
		try {
			if (loadStep == 0) loadStep = 1;
			else if (loadStep == 1) loadStep = 2;
			else if (loadStep == 2) {
				Game.updateScale();
				loadStep = 3;
			} else if (loadStep == 3) {
				Game.reset();
				loadStep = 4;
			}
			return 1;
		} catch (Exception exception) {
			Log.write(16, "Engine " + levelName + " loading error!!!");
			return 0;
		}
	}

	public int startGame() {
		Display.show(new HudScreen());
		engine.Game.state = 4;
		engine.Game.applyState();
		return 1;
	}

	public void tick(long ms) {
		Game.advance((int) ms);
	}

	public void render() {
		Game.render();
	}

	public void onPointer(PointerEvent keyevent) {
		// Action 1 starts a stroke with a zero-length trail segment, action 2 extends it, and any
		// other action clears the stored points.
		if (keyevent.action == 1) {
			lastX = keyevent.x;
			lastY = keyevent.y;
			curX = keyevent.x;
			curY = keyevent.y;
			TrailPool.addSegment(lastX, lastY, curX, curY);
		} else if (keyevent.action == 2) {
			// Screen points become game coordinates by removing the renderer offset and dividing
			// by Game.scale: offset 40 and scale 2 map x 240 to 100. The trail itself still
			// receives screen coordinates.
			Game.logCheck((int) ((float) (curX - Renderer.offsetX) / Game.scale), (int) ((float) (curY - Renderer.offsetY) / Game.scale),
				(int) ((float) (keyevent.x - Renderer.offsetX) / Game.scale), (int) ((float) (keyevent.y - Renderer.offsetY) / Game.scale));
			lastX = curX;
			lastY = curY;
			curX = keyevent.x;
			curY = keyevent.y;
			TrailPool.addSegment(lastX, lastY, curX, curY);
		} else {
			curX = -1;
			curY = -1;
			lastX = -1;
			lastY = -1;
		}
	}
}
