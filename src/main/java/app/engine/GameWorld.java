/*
 * Holds the static game state and runs a fixed-step loop. update splits each frame into steps of
 * at most 30 ms. Each step runs WaveSpawner, then updates and recycles objects in the projectile,
 * splatter and trail pools, then scores combos, then ticks the end-of-game countdown. render draws
 * the targets and then every active pool object. reset clears the score and per-game state, and
 * startCountdown arms a 2000 ms delay that ends on a result screen or a game-over screen.
 */
package app.engine;

import engine.Game;
import game.Score;
import ui.Display;
import game.screen.GameOverScreen;
import app.screens.HudScreen;
import game.screen.ResultScreen;
import config.Settings;

public final class GameWorld {
    public static boolean active = false;
    public static float scale = 1.0F;
    public static boolean paused = false;
    public static int frameDelta = 0;
    private static int levelTimer = -1;
    private static boolean countdownArmed = false;
    private static int countdown = 0;
    private static int pendingResult = 0;
    private static int elapsed = 0;

    public static void updateLayout() {
        float sx = Game.width / 480.0F;
        float sy = Game.height / 800.0F;
        scale = sx < sy ? sx : sy;
        // the fitted scale is overridden by a fixed one
        scale = 0.4F;
        // These offsets centre the scaled 480-unit width and align the 800-unit height to the
        // bottom. For a 240-pixel-wide screen at scale 0.4, offsetX is (240 - 192) / 2 = 24.
        Renderer.offsetX = (Game.width - scale * 480.0F) / 2.0F;
        Renderer.offsetY = Game.height - scale * 800.0F;
        WaveSpawner.reset();
    }

    public static void reset() {
        Score.time = 0;
        Score.score = 0;
        Score.scoreText = "0";
        // A new game starts with five lives.
        Score.lives = 5;
        Score.bonus = 0;
        HighScores.count = 0;
        paused = false;
        elapsed = 0;
        countdownArmed = false;
        countdown = 0;
        pendingResult = 0;
        frameDelta = 0;
        active = true;
        levelTimer = -1;
        for (int i = 0; i < 5; i++) {
            WaveSpawner.recentHitTimes[i] = 0;
        }
    }

    public static void update(int delta) {
        if (paused) return;
        frameDelta = delta;
        elapsed += frameDelta;
        // A large delta is split so that no single physics step is longer than 30 ms. Example: 75
        // runs advance(30) twice and then advance(15), which adds back up to 75.
        if (frameDelta <= 30) {
            advance(frameDelta);
        } else {
            for (int i = 30; i <= frameDelta; i += 30) {
                advance(30);
            }
            int rem = frameDelta % 30;
            if (rem > 0) advance(rem);
        }
    }

    public static void startCountdown(boolean win) {
        if (!countdownArmed) {
            // Stays armed until reset, so repeated calls in one game neither restart the 2000 ms
            // countdown nor change it.
            countdownArmed = true;
            countdown = 2000;
            pendingResult = -1;
        }
    }

    public static void render() {
        if (!active) return;
        WaveSpawner.drawTargets();

        int plen = ProjectilePool.activeList.size();
        for (int i = 0; i < plen; i++) {
            ((Projectile) ProjectilePool.activeList.elementAt(i)).draw();
        }
        int slen = SplatterPool.active.size();
        for (int i = 0; i < slen; i++) {
            SplatterPool.active.elementAt(i);
        }
        for (int i = 0; i < slen; i++) {
            ((Splatter) SplatterPool.active.elementAt(i)).draw();
        }
        int tlen = TrailPool.activeList.size();
        for (int i = 0; i < tlen; i++) {
            ((TrailDot) TrailPool.activeList.elementAt(i)).draw();
        }
    }

    public static void logSwipe(int x1, int y1, int x2, int y2) {
        System.out.println(new StringBuffer().append("Check: X=").append(x1).append(" Y=").append(y1).append("    X=").append(x2).append(" Y=").append(y2).toString());
        WaveSpawner.tapTargets(x1, y1, x2, y2);
    }

    private static void advance(int delta) {
        if (paused) return;
        Score.time += delta;
        if (levelTimer >= 0) levelTimer += delta;

        WaveSpawner.update(delta);

        int i = delta;
        // Each list is walked backwards so that removeElementAt(j) does not shift elements that
        // have not been visited yet. Finished objects go back to a free list capped at 10, 10 or
        // 50, and any extras are simply dropped.
        for (int j = ProjectilePool.activeList.size() - 1; j >= 0; j--) {
            Projectile p = (Projectile) ProjectilePool.activeList.elementAt(j);
            if (p.done) {
                if (ProjectilePool.freeList.size() < 10) ProjectilePool.freeList.addElement(p);
                ProjectilePool.activeList.removeElementAt(j);
            } else {
                p.advance(i);
            }
        }
        i = delta;
        for (int j = SplatterPool.active.size() - 1; j >= 0; j--) {
            Splatter s = (Splatter) SplatterPool.active.elementAt(j);
            if (s.finished) {
                if (SplatterPool.pool.size() < 10) SplatterPool.pool.addElement(s);
                SplatterPool.active.removeElementAt(j);
            } else {
                s.advance(i);
            }
        }
        i = delta;
        for (int j = TrailPool.activeList.size() - 1; j >= 0; j--) {
            TrailDot t = (TrailDot) TrailPool.activeList.elementAt(j);
            if (t.dead) {
                if (TrailPool.freeList.size() < 50) TrailPool.freeList.addElement(t);
                TrailPool.activeList.removeElementAt(j);
            } else {
                t.advance(i);
            }
        }

        int mult = WaveSpawner.takeComboLevel();
        if (mult >= 3) {
            System.out.println(new StringBuffer().append(" COMBO ").append(mult).toString());
            // A combo of level n adds n² - n, so level 3 adds 6 and level 4 adds 12. Levels below
            // 3 add nothing. The cast below requires the current display to be a HudScreen.
            int bonus = mult * mult - mult;
            Score.addScore(bonus);
            HudScreen hud = (HudScreen) Display.getCurrent();
            hud.triggerMultiplier(mult);

        }

        if (!active || !countdownArmed) return;
        if (countdown > 0) {
            countdown -= delta;
            // Clamping to 0 makes this branch run only once, because later steps fail the
            // countdown > 0 test.
            if (countdown <= 0) {
                countdown = 0;
                Display.setCurrent(null);
                Display.setPopup(null);
                if (pendingResult < 0) {

                    // In both cases the score is offered to HighScores. Beating the current top
                    // entry shows ResultScreen, and anything else shows GameOverScreen.
                    if (Score.score > HighScores.scores[0]) {
                        HighScores.insertScore(Score.score, Game.texts.lookup(Settings.language, Integer.toString(0)));
                        Display.setCurrent(new ResultScreen());
                    } else {
                        HighScores.insertScore(Score.score, Game.texts.lookup(Settings.language, Integer.toString(0)));
                        Display.setCurrent(new GameOverScreen());
                    }
                } else {
                    Display.setCurrent(new ResultScreen());
                }
            }
        }
    }
}
