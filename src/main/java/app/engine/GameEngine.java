/*
 * Drives one game session for the handler framework. initEngine loads saved scores and
 * achievements and seeds the random generator. startLoading loads images and rewinds a small
 * loading state machine, which advanceLoading steps once per call, and startGame shows the HUD and
 * switches the game state. During play, tick and render forward to GameWorld, and onPointer turns
 * pointer strokes into swipe segments in world coordinates plus trail segments in screen pixels.
 */
package app.engine;

import game.level.BaseHandler;
import engine.Game;
import core.Log;
import core.PointerEvent;
import core.RandomUtil;
import app.screens.HudScreen;
import ui.Display;
import java.io.DataInputStream;

public final class GameEngine extends BaseHandler {
	private DataInputStream input;
	/**
	 * Loading step for advanceLoading, from 0 up to 4; at 4 further calls do no work.
	 */
	private int state;
	/**
	 * Previous and current pointer positions in screen pixels; -1 marks that no stroke is in
	 * progress.
	 */
	private int prevX;
	private int prevY;
	private int curX;
	private int curY;

	public GameEngine() {
		this.input = null;
		this.state = 0;
		this.prevX = -1;
		this.prevY = -1;
		this.curX = -1;
		this.curY = -1;
	}

	public final int initEngine() {
		HighScores.reset();
		HighScores.load();
		Achievements.load();
		RandomUtil.init();
		RandomUtil.setSeed((int) System.currentTimeMillis() % 1000);
		return 1;
	}

	public final int startLoading() {
		Renderer.loadImages();
		this.input = null;
		this.state = 0;
		return 1;
	}

	/**
	 * Each call runs at most one step, and only steps 2 and 3 do work: layout, then world reset.
	 * Once state is 4, calls change nothing but still return 1. It returns 0 only if a step
	 * throws, and levelName is used only in that log line.
	 */
	public final int advanceLoading(final String levelName) {
		try {
			if (this.state == 0) {
				this.state = 1;
			} else if (this.state == 1) {
				this.state = 2;
			} else if (this.state == 2) {
				GameWorld.updateLayout();
				this.state = 3;
			} else if (this.state == 3) {
				GameWorld.reset();
				this.state = 4;
			}
			return 1;
		} catch (Exception e) {
			Log.write(16, "Engine " + levelName + " loading error!!!");
			return 0;
		}
	}

	public final int startGame() {
		Display.show(new HudScreen());
		Game.state = 4;
		Game.applyState();
		return 1;
	}

	public final void tick(final long dt) {
		GameWorld.update((int) dt);
	}

	public final void render() {
		GameWorld.render();
	}

	public final void onPointer(final PointerEvent e) {
		// A new stroke seeds both points at the touch, so the first trail segment has zero length.
		if (e.action == 1) {
			this.curX = e.x;
			this.curY = e.y;
			this.prevX = e.x;
			this.prevY = e.y;
			TrailPool.addTrail(this.curX, this.curY, this.prevX, this.prevY);
		} else if (e.action == 2) {
			// Screen to world: subtract the renderer offset, then divide by the world scale; e.g.
			// offsetX 20, scale 2, x 120 gives 50. The swipe runs from the last recorded point to
			// the new one.
			GameWorld.logSwipe((int) ((this.curX - Renderer.offsetX) / GameWorld.scale),
					(int) ((this.curY - Renderer.offsetY) / GameWorld.scale), (int) ((e.x - Renderer.offsetX) / GameWorld.scale),
					(int) ((e.y - Renderer.offsetY) / GameWorld.scale));
			// Shift current into previous before storing the new point, so the trail joins onto
			// the last segment.
			this.prevX = this.curX;
			this.prevY = this.curY;
			this.curX = e.x;
			this.curY = e.y;
			TrailPool.addTrail(this.prevX, this.prevY, this.curX, this.curY);
		} else {
			// Any other action ends the stroke and clears both points.
			this.curX = -1;
			this.curY = -1;
			this.prevX = -1;
			this.prevY = -1;
		}
	}
}
