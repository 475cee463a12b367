/*
 * Plays one looping MIDI file at a time through the MIDP media API. The enabled flag of Game.sound
 * gates every channel: play checks Game.sound rather than its own instance, and disable on any
 * instance stops Game.music. Each play closes the previous player first.
 */
package engine;

import config.Counters;
import core.Log;
import java.io.InputStream;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * A sound channel: Game.sound switches sound on and off, Game.music plays one looping MIDI file
 * at Counters.volume. A machine that cannot play leaves the game silent.
 */
public final class Sound {

    private boolean enabled = true;
    private Player player = null;

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        Game.music.stop();
    }

    public void play(String path) {
        stop();
        // Settings sets the volume to 0 when it turns sound off and to 80 when it turns it on.
        if (!Game.sound.enabled || Counters.volume == 0) {
            return;
        }
        try {
            InputStream in = getClass().getResourceAsStream(path);
            player = Manager.createPlayer(in, "audio/midi");
            player.realize();
            player.setLoopCount(-1);
            // VolumeControl takes 0 to 100, the same range as Counters.volume; a player without
            // the control plays at its default level.
            VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
            if (volume != null) {
                volume.setLevel(Counters.volume);
            }
            player.start();
        } catch (Throwable ex) {
            Log.write(1, "No music for " + path + ": " + ex);
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.close();
            } catch (Throwable ex) {
                Log.write(1, "Music did not stop: " + ex);
            }
            // The field is cleared even when close fails, so the next play starts from nothing.
            player = null;
        }
    }
}
