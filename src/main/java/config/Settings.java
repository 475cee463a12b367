package config;

import engine.Game;
import game.screen.CreditsScreen;
import game.screen.LanguageMenu;
import game.screen.MenuScreen;
import game.screen.ResetDialog;
import ui.Display;

/**
 * The settings, and the options screen that shows them: sound on or off, the language, the reset
 * of the saved game and the credits. Back closes it: the frame loop then shows the pause menu
 * during a run, else the main menu.
 */
public final class Settings extends MenuScreen {

    public static int language = 0;
    public static boolean soundEnabled = false;
    public static boolean musicEnabled = true;

    public static void resetSettings() {
        language = 0;
        musicEnabled = true;
    }

    public Settings() {
        showTitle = true;
        addItem(Game.texts.lookup(language, "TID_SOUND") + ": " + Game.texts.lookup(language, soundEnabled ? "TID_ON" : "TID_OFF"));
        addItem(Game.texts.lookup(language, "ID_SELECT_LANGUAGE"));
        addItem(Game.texts.lookup(language, "TID_RESETGAME"));
        addItem(Game.texts.lookup(language, "TID_HEADER_CREDITS"));
        setSoftKeys(Resources.softLeft, Resources.softLeftPressed, Resources.softRight, Resources.softRightPressed);
    }

    public void onItemSelected(int index) {
        switch (index) {
            case 0:
                soundEnabled = !soundEnabled;
                if (soundEnabled) {
                    Game.sound.enable();
                    Counters.volume = Counters.defaultVolume;
                } else {
                    Game.sound.disable();
                    Counters.volume = 0;
                }
                Display.setCurrent(new Settings());
                break;
            case 1:
                Display.setCurrent(new LanguageMenu());
                break;
            case 2:
                Display.show(new ResetDialog());
                break;
            case 3:
                Display.show(new CreditsScreen(false, 0, false, this));
                break;
        }
    }

    public boolean onBack() {
        finished = true;
        return true;
    }
}
