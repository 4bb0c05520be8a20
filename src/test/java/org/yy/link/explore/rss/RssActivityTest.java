/*
 * Exercises RssActivity, which shows one RSS feed, can follow it and plays its audio items. It
 * also checks how follow changes reach an open ExploreManageActivity. open passes the feed URL,
 * name and follow id as extras, and a null id means the feed is not followed. row lays the list
 * out by hand so its children exist; playButton and play build on it and are also used by
 * RssContentFragmentTest. openFeed makes every media source report a playable length before
 * serving the three-item seed feed.
 */
package org.yy.link.explore.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.audio.AudioPlayerService;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.explore.ExploreSeed;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.manage.ExploreManageActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaController;
import unnamed.Player;

@RunWith(RobolectricTestRunner.class)
public class RssActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    public static RssActivity open(String url, String name, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssActivity.class)
                .putExtra("url", url).putExtra("name", name).putExtra("id", id);
        return Robolectric.buildActivity(RssActivity.class, intent).setup().get();
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Without measure and layout the RecyclerView has no children. The tall height lets every
        // row of the short feeds be bound, so position equals child index.
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    /** The play button of the feed's row at position, laid out afresh. */
    public static View playButton(RecyclerView list, int position) {
        return ((RssAdapter.ItemViewHolder) list.getChildViewHolder(row(list, position))).binding.btnPlayer;
    }

    /** Opens the feed of ExploreSeed.feed, its audio playable by the device's stand-in. */
    public static RssActivity openFeed() throws Exception {
        // Robolectric's MediaInfo takes a duration and a preparation delay: every source lasts
        // 60000 ms and is prepared at once, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A null id opens the feed as not followed.
        RssActivity activity = open(ExploreSeed.feed("pod.rss"), "Pod", null);
        Harness.waitUntil(() -> activity.adapter != null);
        return activity;
    }

    /** Taps the play button of the row at position and waits until it plays. */
    public static Player play(RssActivity activity, int position) throws Exception {
        playButton(activity.binding.recyclerView, position).performClick();
        Player player = MediaController.getInstance(activity).getPlayer();
        // The tap starts playback asynchronously, so the player is polled until it reports
        // STATE_PLAYING.
        Harness.waitUntil(() -> player.getState() == PlaybackStateCompat.STATE_PLAYING);
        return player;
    }

    /** Taps the option of the open menu dialog that reads text. */
    static void choose(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    static List<Followed> follows() {
        return ApiRetrofit.getInstance().getApi(FollowApi.class).getFollowFiles().toBlocking().first().data;
    }

    @Test
    public void retriesTheFeedThenShowsAndOpensItsItems() throws Exception {
        // Nothing is served at this path yet, so the first load fails and the error page appears.
        String url = Harness.server().baseUrl() + "later.rss";
        RssActivity activity = open(url, "Pod", null);
        Harness.waitUntil(() -> activity.findViewById(R.id.tv_message) != null);
        // The error page is tv_message's parent, and clicking it asks for the feed again.
        View error = (View) activity.findViewById(R.id.tv_message).getParent();
        assertTrue(error.isShown());

        // The feed is served only now, so the retry succeeds where the first load failed.
        ExploreSeed.feed("later.rss");
        error.performClick();
        Harness.waitUntil(() -> activity.adapter != null);
        // All three items are listed: episode 2, the article and episode 1.
        assertEquals(3, activity.adapter.getItemCount());
        RssAdapter.ItemViewHolder article = (RssAdapter.ItemViewHolder)
                activity.binding.recyclerView.getChildViewHolder(row(activity.binding.recyclerView, 1));
        assertEquals("Blog", article.binding.tvDes.getText().toString());
        assertEquals(View.VISIBLE, article.binding.ivPost.getVisibility());
        // The article's source becomes its description and the image in its description becomes
        // the poster. It has no enclosure, so it has no play button.
        assertEquals(View.GONE, article.binding.btnPlayer.getVisibility());

        article.itemView.performClick();
        // Tapping an item without audio opens its link.
        assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void followEditAndUnfollowReachTheServerAndTheManageScreen() throws Exception {
        Harness.login("13607000021");
        String url = ExploreSeed.feed("pod.rss");
        ExploreManageActivity manage = Robolectric.buildActivity(ExploreManageActivity.class).setup().get();
        // its first (empty) list must be in before the follow, or it would replace the new row
        Harness.waitUntil(() -> manage.findViewById(R.id.tv_title) != null);

        RssActivity followed = open(url, "Pod", null);
        followed.binding.btnFollow.performClick();
        // The follow made on RssActivity reaches the manage screen that is already open, without
        // that screen reloading.
        Harness.waitUntil(() -> manage.follows.size() == 1);
        assertEquals(Followed.TYPE_RSS, manage.adapter.getItemViewType(0));
        String id = follows().get(0)._id;
        // After following, the activity holds the id of the new follow record.
        assertEquals(id, RssActivity.getId(followed));
        assertEquals(View.GONE, followed.binding.btnFollow.getVisibility());
        // Once followed, Follow is hidden and More takes its place.
        assertEquals(View.VISIBLE, followed.binding.btnMore.getVisibility());

        // Opened with a follow id, this second screen starts out as followed.
        RssActivity activity = open(url, "Pod", id);
        activity.binding.btnMore.performClick();
        // The go_translate option opens the dialog whose et_name renames the follow.
        choose(activity.getString(R.string.go_translate));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("Cast");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Harness.waitUntil(() -> "Cast".equals(manage.follows.get(0).name));
        // Renaming edits the existing follow on the server instead of adding a second one.
        assertEquals(1, follows().size());
        assertEquals("Cast", activity.binding.titleTV.getText().toString());

        // an edit answered after its screen has closed still reaches the manage screen
        Followed edited = follows().get(0);
        // The server's record is changed only locally and then handed to the callback as if it
        // were the server's answer.
        edited.name = "Show";
        ActivityController<RssActivity> closed = Robolectric.buildActivity(RssActivity.class, activity.getIntent()).setup();
        // The callback of a fresh RssActivity receives the record, and that activity is destroyed
        // right after. The manage screen's list and the success toast must still show the change.
        RssActivity.getFollowCallback(closed.get()).call(edited);
        closed.destroy();
        Harness.waitUntil(() -> "Show".equals(manage.follows.get(0).name));
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        activity.binding.btnMore.performClick();
        choose(activity.getString(R.string.unfollow));
        // Unfollowing closes the screen.
        Harness.waitUntil(activity::isFinishing);
        assertTrue(follows().isEmpty());
        // The follow is gone from both the server and the manage screen's list.
        assertTrue(manage.follows.isEmpty());
    }

    @Test
    public void playsTheEpisodesOfTheFeedFromTheTappedOneAndStopsOnASecondTap() throws Exception {
        RssActivity activity = openFeed();
        // Position 2 is episode 1, the last item in the feed.
        Player player = play(activity, 2);
        // Starting playback also starts AudioPlayerService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), service.getComponent().getClassName());
        assertEquals("Episode 1", player.getCurrentItem().title);
        assertTrue(playButton(activity.binding.recyclerView, 2).isSelected());
        // the article is not in the playlist: episode 1 has a previous one and no next one
        long skips = PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        // Masking with both skip flags leaves only previous, so the playlist holds just the two
        // episodes, with episode 1 last.
        assertEquals(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS, player.getPlaybackState().getActions() & skips);

        player.previous();
        // The selected row follows the player: moving to the previous item, episode 2, selects row
        // 0.
        Harness.waitUntil(() -> playButton(activity.binding.recyclerView, 0).isSelected());
        assertEquals("Episode 2", player.getCurrentItem().title);
        playButton(activity.binding.recyclerView, 0).performClick();
        // Tapping the button of the row that is playing stops playback rather than pausing it.
        assertEquals(PlaybackStateCompat.STATE_STOPPED, player.getState());
        assertFalse(playButton(activity.binding.recyclerView, 0).isSelected());
    }
}
