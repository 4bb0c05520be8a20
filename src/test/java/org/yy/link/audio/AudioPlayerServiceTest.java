/*
 * Checks that the audio service's notification buttons act on the player RssActivity started. The
 * test opens a feed with the RssActivityTest helpers, plays episode 0, starts AudioPlayerService,
 * then sends each button as a start command carrying a key_action extra, watching Player's state
 * and finally the foreground notification's text.
 */
package org.yy.link.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.explore.rss.RssActivity;
import org.yy.link.explore.rss.RssActivityTest;

import java.time.Duration;

import unnamed.Player;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void notificationButtonsPauseResumeAndSkipOnTheSamePlayer() throws Exception {
        RssActivity activity = RssActivityTest.openFeed();
        Player player = RssActivityTest.play(activity, 0);
        ServiceController<AudioPlayerService> service =
                Robolectric.buildService(AudioPlayerService.class).create().startCommand(0, 1);

        // Each play_or_pause flips the same player between paused and playing.
        press(service, "play_or_pause");
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getState());
        press(service, "play_or_pause");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getState());
        // paused and played again while the next episode is still buffering; a device's player
        // fails if it is started before it is prepared
        shadowOf(player.controller.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Every source reports 60000 ms of length and a 500 ms preparation delay, so after "next"
        // the two play_or_pause presses land while the new episode is still preparing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 500));
        press(service, "next");
        press(service, "play_or_pause");
        press(service, "play_or_pause");
        // A second of idle time passes the 500 ms delay, so preparation completes and the player
        // must end up playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Harness.waitUntil(() -> player.getState() == PlaybackStateCompat.STATE_PLAYING);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // Inflating the RemoteViews reads what the notification shows; after "next" it names
        // Episode 1.
        View shown = notification.contentView.apply(activity.getApplicationContext(), null);
        assertEquals("Episode 1", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Pod", ((TextView) shown.findViewById(R.id.tv_author)).getText().toString());
    }

    /**
     * withIntent replaces the service's intent, so each press carries only its own key_action.
     */
    static void press(ServiceController<AudioPlayerService> service, String action) {
        service.withIntent(new Intent().putExtra("key_action", action)).startCommand(0, 2);
    }
}
