/*
 * play turns a list of RSS entries into MediaItems, creates the shared Player on first use, starts
 * AudioPlayerService and hands the list to the player. The controller observes Player and forwards
 * each notification to every registered MediaCallback, either as a new item or as a fresh
 * PlaybackStateCompat. close stops playback and then the service; stop leaves the service running.
 * One instance is shared through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.yy.link.audio.AudioPlayerService;
import org.yy.link.explore.rss.bean.RssItem;

/**
 * What the screens play RSS audio through: builds the playlist, runs AudioPlayerService for the
 * notification, and tells the callbacks of each new item and state.
 */
public class MediaController implements Observer {

    public interface MediaCallback {
        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onMediaChanged(MediaItem item);
    }

    /**
     * Created on the first getInstance call and reused afterwards; the constructor is public, so
     * other instances can still be made.
     */
    public static MediaController instance;

    public final Context context;
    /**
     * Null until the first play call.
     */
    public Player player;
    public final List<MediaCallback> callbacks = new ArrayList<>();

    public static MediaController getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so a screen passed in is
            // not held for the app's lifetime.
            instance = new MediaController(context.getApplicationContext());
        }
        return instance;
    }

    public MediaController(Context context) {
        this.context = context;
    }

    /**
     * Null until something has been played.
     */
    public Player getPlayer() {
        return player;
    }

    public void addCallback(MediaCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(MediaCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Plays the feed's audio items from the one at position (an index into items, all entries).
     */
    public void play(List<RssItem> items, String feedUrl, String feedName, int position) {
        List<MediaItem> list = new ArrayList<>();
        // Stays 0 when position points at a non-audio entry, so playback then starts at the first
        // audio item.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            RssItem rssItem = items.get(i);
            if (!rssItem.isAudio()) {
                continue;
            }
            // Maps the position among all entries to a position among audio entries: for [text,
            // audio, audio] and position 2, list gets two items and index becomes 1.
            if (i == position) {
                index = list.size();
            }
            MediaItem item = new MediaItem();
            item.url = rssItem.getAudio();
            item.title = rssItem.title;
            item.author = feedName;
            item.data = rssItem;
            list.add(item);
        }
        // The player is created and observed only once, so a second play call does not add this
        // controller as an observer twice.
        if (player == null) {
            player = Player.getInstance(context);
            player.addObserver(this);
        }
        // The service is started before the new list is set, so it is running when the player
        // reports the new item and state.
        context.startService(new Intent(context, AudioPlayerService.class));
        player.setItems(list, index);
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Stops playback and removes the notification.
     */
    public void close() {
        stop();
        context.stopService(new Intent(context, AudioPlayerService.class));
    }

    @Override
    public void update(Observable o, Object arg) {
        // The loop runs over a copy, so a callback may add or remove callbacks while being
        // notified.
        for (MediaCallback callback : new ArrayList<>(callbacks)) {
            if (arg instanceof MediaItem) {
                callback.onMediaChanged((MediaItem) arg);
            } else {
                // Any other argument, including the no-argument state notification, is answered
                // with the player's current state; player is never null here because this
                // controller only observes a player it has already stored.
                callback.onPlaybackStateChanged(player.getPlaybackState());
            }
        }
    }
}
