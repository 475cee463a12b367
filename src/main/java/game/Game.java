/*
 * Runs a play session through static state: reset prepares scores, the spawner and the projectile
 * pool, advance feeds frame time in slices to step, which updates items, projectiles, effects and
 * trails, awards combo points and ends the round, and render draws the same collections. The end
 * of a round is driven by startTimer, which arms a two-second countdown; when it runs out, step
 * offers the score to Career.addHighScore and replaces the display with a result or game-over
 * screen. Screen size and localized text come from engine.Game, a different class with the same
 * simple name.
 */
package game;

import config.Settings;
import game.screen.GameOverScreen;
import game.screen.HudScreen;
import game.screen.ResultScreen;
import ui.Display;

import java.util.Vector;

public final class Game {

    public static int level = 1;
    public static boolean active = false;
    /**
     * Negative means stopped; reset sets -1, and step adds time only when it is 0 or more.
     */
    private static int bonusTimer = -1;
    private static int[] comboTiers = new int[]{0, 1, 2, 2, 0x2, 0x1};
    public static float scale = 1.0f;
    public static boolean gameOver = false;
    private static boolean timerStarted = false;
    private static int countdown = 0;
    private static int phase = 0;
    public static int delta = 0;
    private static int totalDelta = 0;

    /**
     * Centers a 480 by 800 design area on the screen. Example: on a 480 by 800 screen with scale
     * 0.4, offsetX is (480 − 192) / 2 = 144 and offsetY is (800 − 320) / 2 = 240. Sprites are
     * loaded only after scale and offsets are set.
     */
    public static void updateScale() {
        float scaleX = engine.Game.width / 480f;
        float scaleY = engine.Game.height / 800f;
        float fitScale;
        if (scaleX < scaleY) {
            fitScale = scaleX;
        }
        else {
            fitScale = scaleY;
        }
        Game.scale = fitScale;
        // the fixed scale replaces the fitted one
        Game.scale = 0.4f;
        Renderer.offsetX = (engine.Game.width - (480f * Game.scale)) / 2f;
        Renderer.offsetY = (engine.Game.height - (800f * Game.scale)) / 2f;
        FallingItem.loadSprites();
    }

    public static void reset() {
        Score.time = 0;
        Score.score = 0;
        Score.scoreText = "0";
        // A round starts with five lives.
        Score.lives = 0x5;
        Score.bonus = 0;
        Career.gamesPlayed = 0;
        Game.gameOver = false;
        Game.totalDelta = 0;
        Game.timerStarted = false;
        Game.countdown = 0;
        Game.phase = 0;
        Game.delta = 0;
        Game.active = true;
        Game.bonusTimer = -1;
        int index = 0;
        while (index < 5) {
            ItemSpawner.sliceTimes[index] = 0;
            index = index + 1;
        }
        ItemSpawner.init();
        // The free list gets twenty new projectiles and the active list starts empty;
        // ProjectilePool.obtain needs this to have run.
        ProjectilePool.pool = new Vector();
        index = 0;
        while (index < 20) {
            Projectile projectile = new Projectile();
            ProjectilePool.pool.addElement(projectile);
            index = index + 1;
        }
        ProjectilePool.active = new Vector();
    }

    /**
     * Nothing advances once gameOver is set. Example: a 75 ms frame runs step(30), step(30) and
     * step(15); a 60 ms frame runs two 30 ms steps and no remainder step.
     */
    public static void advance(int frameDelta) {
        if (!Game.gameOver) {
            Game.delta = frameDelta;
            Game.totalDelta = Game.totalDelta + Game.delta;
            if (Game.delta <= 0x1E) {
                Game.step(Game.delta);
            } else {
                // long frames are simulated in steps of at most 30 ms
                int elapsed = 0x1E;
                while (elapsed <= Game.delta) {
                    Game.step(0x1E);
                    elapsed = elapsed + 0x1E;
                }
                if ((Game.delta % 0x1E) > 0) {
                    Game.step(Game.delta % 0x1E);
                }
            }
        }
    }

    private static void step(int ms) {
        if (!Game.gameOver) {
            Score.time = Score.time + ms;
            if (Game.bonusTimer >= 0) {
                Game.bonusTimer = Game.bonusTimer + ms;
            }
            ItemSpawner.updateAll(ms);
            int projectileCount = ProjectilePool.active.size();
            // Lists are walked from the end so removeElementAt does not shift elements that have
            // not been visited yet.
            int index = projectileCount - 1;
            while (index >= 0) {
                Projectile projectile = (Projectile) ProjectilePool.active.elementAt(index);
                if (projectile.gone) {
                    // Finished objects go back to the free list only while it holds fewer than
                    // ten; beyond that they are dropped.
                    if (ProjectilePool.pool.size() < 0xA) {
                        ProjectilePool.pool.addElement(projectile);
                    }
                    ProjectilePool.active.removeElementAt(index);
                } else {
                    projectile.update(ms);
                }
                index = index - 1;
            }
            int effectCount = EffectPool.liveEffects.size();
            index = effectCount - 1;
            while (index >= 0) {
                Effect effect = (Effect) EffectPool.liveEffects.elementAt(index);
                if (effect.done) {
                    if (EffectPool.freeItems.size() < 0xA) {
                        EffectPool.freeItems.addElement(effect);
                    }
                    EffectPool.liveEffects.removeElementAt(index);
                } else {
                    effect.age = effect.age + ms;
                    // Effects end 3000 ms after they start.
                    if (effect.age >= 0xBB8) {
                        effect.done = true;
                    }
                }
                index = index - 1;
            }
            int trailCount = TrailPool.active.size();
            index = trailCount - 1;
            while (index >= 0) {
                Trail trail = (Trail) TrailPool.active.elementAt(index);
                if (trail.done) {
                    // Trails use a larger cap of fifty free entries.
                    if (TrailPool.pool.size() < 0x32) {
                        TrailPool.pool.addElement(trail);
                    }
                    TrailPool.active.removeElementAt(index);
                } else {
                    trail.tick(ms);
                }
                index = index - 1;
            }
            int combo = ItemSpawner.takeCombo();
            // Combos of three or more score combo squared minus combo, so a combo of 4 gives 4 × 4
            // − 4 = 12, and the current display must be a HudScreen for the cast.
            if (combo >= 0x3) {
                System.out.println(" COMBO " + combo);
                Score.addScore((combo * combo) - combo);
                ((HudScreen) Display.getCurrent()).onMultiplier(combo);
            }
            if (Game.active && Game.timerStarted) {
                if (Game.countdown > 0) {
                    Game.countdown = Game.countdown - ms;
                    if (Game.countdown <= 0) {
                        Game.countdown = 0;
                        // Display and popup are cleared before the next screen is set.
                        Display.setCurrent((Display) null);
                        Display.setPopup(null);
                        // startTimer sets phase to -1, so this branch picks the screen: a score
                        // above the current top entry leads to ResultScreen, any other to
                        // GameOverScreen, and the score is offered to the table either way under
                        // the text looked up for key "0".
                        if (Game.phase < 0) {
                            if (Score.score > Career.highScores[0]) {
                                Career.addHighScore(Score.score, engine.Game.texts.lookup(Settings.language, Integer.toString(0)));
                                Display.setCurrent(new ResultScreen());
                            } else {
                                Career.addHighScore(Score.score, engine.Game.texts.lookup(Settings.language, Integer.toString(0)));
                                Display.setCurrent(new GameOverScreen());
                            }
                        } else {
                            Display.setCurrent(new ResultScreen());
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first call after reset arms the 2000 ms countdown; later calls do nothing until
     * reset clears timerStarted.
     */
    public static void startTimer(boolean force) {
        if (!Game.timerStarted) {
            Game.timerStarted = true;
            Game.countdown = 0x7D0;
            Game.phase = -1;
        }
    }

    /**
     * Draw order is spawner items, projectiles, effects, then trails, so trails appear on top.
     */
    public static void render() {
        if (Game.active) {
            ItemSpawner.drawAll();
            int index = 0;
            int count = ProjectilePool.active.size();
            while (index < count) {
                ((Projectile) ProjectilePool.active.elementAt(index)).draw();
                index = index + 1;
            }
            index = 0;
            count = EffectPool.liveEffects.size();
            while (index < count) {
                EffectPool.liveEffects.elementAt(index);
                index = index + 1;
            }
            index = 0;
            while (index < count) {
                Renderer.drawEffect((Effect) EffectPool.liveEffects.elementAt(index));
                index = index + 1;
            }
            index = 0;
            count = TrailPool.active.size();
            while (index < count) {
                ((Trail) TrailPool.active.elementAt(index)).draw();
                index = index + 1;
            }
        }
    }

    /**
     * Prints both ends of a swipe segment and passes them to ItemSpawner.checkHits.
     */
    public static void logCheck(int x1, int y1, int x2, int y2) {
        System.out.println(new StringBuffer().append("Check: X=").append(x1).append(" Y=").append(y1).append("    X=").append(x2).append(" Y=").append(y2).toString());
        ItemSpawner.checkHits(x1, y1, x2, y2);
    }

}
