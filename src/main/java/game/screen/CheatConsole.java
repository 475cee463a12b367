/*
 * Turns keypad presses into a three-digit decimal code held in static fields, and runs that code
 * when '#' arrives. Code 100 sets career credits, 200 to 225 unlock the achievement numbered code
 * minus 200, and 998 and 999 flip the memory and frame-rate overlays that drawDebugOverlay paints
 * each time it is called. Because the buffer and flags are static, every caller shares one code in
 * progress and one overlay state.
 */
package game.screen;

import engine.Game;
import engine.TextRenderer;
import game.Achievements;
import game.Career;
import game.graphics.DrawUtil;
import javax.microedition.lcdui.Graphics;

/**
 * Handles three-digit debug codes typed on the keypad and draws the debug overlays they toggle.
 */
public final class CheatConsole {

    private static int cheatCode;
    private static int cheatDigits = 0;

    private static boolean showFps = false;
    private static boolean showMemory = false;

    /**
     * Processes a key press as part of a 3-digit code sequence.
     * Key '*' resets the buffer; '#' executes the current code.
     */
    public static void handleCheatKey(int keyCode) {
        switch (keyCode) {
            case 35: // '#'
                // The code is not cleared after it runs, so pressing '#' again reruns the same
                // code until '*' or a fourth digit resets the buffer.
                int code = cheatCode;
                switch (code) {
                    case 100:
                        Career.setCredits();
                        break;

                    // Codes 101, 103 and 104 are accepted but do nothing, and so does any code
                    // that has no case here.
                    case 101:
                    case 103:
                    case 104:
                        break;

                    case 200: case 201: case 202: case 203: case 204: case 205:
                    case 206: case 207: case 208: case 209: case 210: case 211:
                    case 212: case 213: case 214: case 215: case 216: case 217:
                    case 218: case 219: case 220: case 221: case 222: case 223:
                    case 224: case 225:
                        Achievements.unlock(code - 200);
                        break;

                    // Toggle debug overlays
                    case 998:
                        showMemory = !showMemory;
                        break;
                    case 999:
                        showFps = !showFps;
                        break;
                }
                return;

            case 42: // '*'
                cheatCode = 0;
                cheatDigits = 0;
                return;

            // digit keys '0'..'9'
            case 48: case 49: case 50:
            case 51: case 52: case 53:
            case 54: case 55: case 56:
            case 57:
                int digit = keyCode - 48;
                // A fourth digit starts a new code instead of extending the old one; e.g. keys 9,
                // 9, 9, 1 leave code 100 with one digit entered.
                if (cheatDigits == 3) {
                    cheatCode = 0;
                    cheatDigits = 0;
                }
                // Digits fill hundreds, tens, then ones, so keys 2, 0, 5 build 200 + 0 + 5 = 205;
                // a code with fewer than three digits keeps its hundreds place, so keys 9, 9 then
                // '#' runs 990.
                if (cheatDigits == 0) cheatCode += digit * 100;
                if (cheatDigits == 1) cheatCode += digit * 10;
                if (cheatDigits == 2) cheatCode += digit;
                cheatDigits++;
                break;
        }
    }

    /**
     * Draws debug overlays (FPS counter, memory bar) if enabled via codes.
     */
    public static void drawDebugOverlay() {
        int width;

        if (showFps) {
            DrawUtil.setColor(0xFF7070);
            TextRenderer.drawText(Game.font.wrap("FPS: " + Game.fps), 0, Game.height,
                    Graphics.BOTTOM | Graphics.LEFT, 0);
        }

        if (showMemory) {
            // The bar width is the used share of total memory scaled to the screen width; e.g. 256
            // KB free of 1024 KB on a 240-wide screen gives (1 - 0.25) * 240 = 180 pixels of red
            // over the full-width green track.
            width = (int) ((1.0F - (float)(Runtime.getRuntime().freeMemory() / 1024L) /
                    (Runtime.getRuntime().totalMemory() / 1024L)) * Game.width);
            DrawUtil.setColor(0x40F040);
            DrawUtil.fillRect(0, 0, Game.width, 8);
            DrawUtil.setColor(0xFF4040);
            DrawUtil.fillRect(0, 0, width, 8);
        }
    }
}
