/*
 * Binder that carries one Player reference, set once at construction, for whoever binds.
 */
package unnamed;

import android.os.Binder;

/**
 * What AudioPlayerService hands to a client that binds to it: the player.
 */
public class AudioPlayerBinder extends Binder {
    public final Player player;

    public AudioPlayerBinder(Player player) {
        this.player = player;
    }
}
