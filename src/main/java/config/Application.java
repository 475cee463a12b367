package config;

import javax.microedition.midlet.MIDlet;

/**
 * Base of the game's MIDlet; current is the running one.
 */
public abstract class Application extends MIDlet {

    public static Application current;
}
