package config;

/**
 * Layout of the menus and text panels on the 240x320 screen: below the logo, above the soft keys.
 */
public final class Config {

    public static int menuTop = 70;
    public static int menuHeight = 220;
}
