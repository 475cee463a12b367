/*
 * Start-up screen that draws the splash image, a loading text and, in trial builds, a trial
 * notice, and loads the game's content on its second update. Once elapsed passes 4 and loading has
 * happened, tick clears the current display, starts or stops music from the session and settings,
 * and shows the menu.
 */
package game.screen;

import config.Application;
import config.Session;
import config.Settings;
import engine.Game;
import engine.TextRenderer;
import game.EffectPool;
import game.ItemSpawner;
import game.Renderer;
import game.TrailPool;
import game.graphics.DrawUtil;
import game.graphics.ImageLoader;
import game.graphics.Sprite;
import javax.microedition.lcdui.Graphics;
import ui.Display;

public final class SplashScreen extends Display
{
	private Sprite splashImage = null;

	private float elapsed = 0.0f;

	private int frames = 0;

	public SplashScreen()
	{
		splashImage = ImageLoader.loadImage("/menu/splash.png");
		elapsed = 0;
	}

	public final void paint()
	{
	}

	public final void update()
	{
		if(splashImage != null)
			DrawUtil.drawImage(splashImage, Game.width / 2, Game.height / 2, Graphics.HCENTER | Graphics.VCENTER);

		int lineHeight = Game.font.getHeight();
		TextRenderer.drawText(Game.texts.lookup(Settings.language, "TID_LOADING"), width >> 1, Game.height - 3 * lineHeight / 2, Graphics.HCENTER | Graphics.TOP, 0);

		if(Game.freeTrial)
			TextRenderer.drawText(Game.texts.lookup(Settings.language, "ID_FREE_TRIAL"), width >> 1, 5 * lineHeight, Graphics.HCENTER | Graphics.TOP, 0);

		frames++;
		// Content loads on the second update only, after one splash frame has been drawn; frames
		// keeps counting up, so this block runs once.
		if(frames == 2)
		{
			// Load the main content on the second frame..
			Game.init();
			Renderer.loadBackground();
			EffectPool.initPools();
			ItemSpawner.init();
			TrailPool.init();
			game.Game.active = false;
		}
	}

	public final void tick(float delta)
	{
		elapsed += delta;
		// frames > 2 makes the switch wait for an update after loading; e.g. at elapsed 4.5 with
		// frames still 2 the screen stays until one more update.
		if(elapsed > 4.0f && frames > 2)
		{
			Display.setCurrent((Display) null);
			// The session's musicOff wins over Settings.musicEnabled; with music enabled,
			// useMainTheme picks which of the two tunes plays.
			if(((Session) Application.current).musicOff)
				Game.music.stop();
			else if (Settings.musicEnabled)
			{
				if (Game.useMainTheme())
					Game.music.play("/mainmenu.mid");
				else
					Game.music.play("/galaxy_3.mid");
			}
			
			Game.showMenu();
		}
	}
}
