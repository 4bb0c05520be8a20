/*
 * One Player, shared through getInstance, owns a Playlist and a MediaPlaybackController, and
 * listens to the controller. Track changes (setItems, next, previous, play after a stop) pick an
 * item from the playlist and open it in the controller. The controller's state changes and new
 * sources come back through the listener methods and go out to Observable's observers. When an
 * item finishes, the next one plays, or playback stops at the end of the list.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;
import java.util.Observable;

import org.yy.link.audio.Playlist;

/**
 * The app's audio player: a Playlist played by one MediaPlaybackController. Observers hear every
 * state change (no argument) and every new item (the MediaItem). States are PlaybackStateCompat's.
 */
public class Player extends Observable implements MediaPlaybackController.PlayerListener {

    public static Player instance;

    /**
     * Owns the current index; every item opened in the controller comes from here.
     */
    public final Playlist playlist = new Playlist();
    public final MediaPlaybackController controller;

    public static Player getInstance(Context context) {
        if (instance == null) {
            instance = new Player(context);
        }
        return instance;
    }

    public Player(Context context) {
        controller = new MediaPlaybackController(context);
        // Registers this player for the controller's state, source and completion reports.
        controller.setListener(this);
    }

    public void setItems(List<MediaItem> items, int index) {
        playlist.setItems(items, index);
        // The controller opens the playlist's current item, which is the one at index.
        controller.openSource(playlist.getCurrent());
    }

    public void play() {
        // An active controller only resumes; otherwise the current item is opened again from the
        // start.
        if (controller.isActiveState()) {
            controller.play();
        } else {
            controller.openSource(playlist.getCurrent());
        }
    }

    public void pause() {
        controller.pause();
    }

    public void next() {
        MediaItem item = playlist.next(false, false);
        // A null item leaves the current item playing.
        if (item != null) {
            controller.openSource(item);
        }
    }

    public void previous() {
        MediaItem item = playlist.previous(false, false);
        if (item != null) {
            controller.openSource(item);
        }
    }

    public void stop() {
        controller.stop(true);
    }

    /**
     * release does the same as stop.
     */
    public void release() {
        stop();
    }

    public void seekTo(int millis) {
        controller.seekTo(millis);
    }

    public int getState() {
        return controller.getState();
    }

    public int getDuration() {
        return controller.getDuration();
    }

    public int getPosition() {
        return controller.getPosition();
    }

    public int getBufferedPosition() {
        // The percentage is applied to the duration: a 200000 ms item buffered to 25 gives 50000
        // ms.
        return getDuration() * controller.bufferPercent / 100;
    }

    public MediaItem getCurrentItem() {
        return playlist.getCurrent();
    }

    /**
     * The state with the actions it allows: skipping only where the playlist has a neighbour.
     */
    public PlaybackStateCompat getPlaybackState() {
        // Play/pause and stop are always offered.
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP;
        if (playlist.hasPrevious()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (playlist.hasNext()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        // A speed of 1f reports normal playback speed with the position.
        return new PlaybackStateCompat.Builder().setActions(actions)
                .setState(getState(), getPosition(), 1f).build();
    }

    @Override
    public void onStateChanged(int state) {
        // Observable only notifies after setChanged, so both listener callbacks call it first.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onSourceSet(MediaItem item) {
        setChanged();
        // Passing the item lets MediaController tell this notification apart from a state change.
        notifyObservers(item);
    }

    @Override
    public void onPlaybackCompleted() {
        // When the list runs out, playback stops instead of wrapping around.
        if (playlist.hasNext()) {
            next();
        } else {
            stop();
        }
    }
}
