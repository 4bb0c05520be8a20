/*
 * Checks ExploreManageActivity, which lists the current user's follows, against a server seeded
 * with one followed folder and one served feed. The test reads the activity's follows list and
 * binding directly. It waits on server round trips with Harness.waitUntil and lays the list out by
 * hand so its rows can be clicked.
 */
package org.yy.link.explore.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.explore.ExploreSeed;
import org.yy.link.explore.rss.RssActivity;

@RunWith(RobolectricTestRunner.class)
public class ExploreManageActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void listsFollowsAddsAChannelAndOpensEachKindOfRow() throws Exception {
        // followedFolder leaves the follower logged in, so the screen shows the follower's single
        // folder follow.
        String fileId = ExploreSeed.followedFolder("13607000031", "13607000032");
        String url = ExploreSeed.feed("news.rss");
        ExploreManageActivity activity = Robolectric.buildActivity(ExploreManageActivity.class).setup().get();
        Harness.waitUntil(() -> activity.follows.size() == 1);

        activity.binding.btnRss.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("News");
        ((EditText) dialog.findViewById(R.id.et_url)).setText(url);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Saving the dialog adds an RSS follow on the server and in the list, taking it from 1 to
        // 2.
        Harness.waitUntil(() -> activity.follows.size() == 2);

        RecyclerView list = activity.binding.recyclerview;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The new channel is row 0 and the older folder follow is row 1, so the newest follow is
        // listed first.
        list.getChildAt(0).performClick();
        Intent rss = shadowOf(activity).getNextStartedActivity();
        assertEquals(RssActivity.class.getName(), rss.getComponent().getClassName());
        // An RSS row opens RssActivity with the feed's url and name and, as "id", the follow
        // record's id.
        assertEquals(url, rss.getStringExtra("url"));
        assertEquals("News", rss.getStringExtra("name"));
        assertEquals(activity.follows.get(0)._id, rss.getStringExtra("id"));
        list.getChildAt(1).performClick();
        Intent file = shadowOf(activity).getNextStartedActivity();
        // A folder row passes the folder id as "file" and, separately, the follow record's id as
        // "follow_id".
        assertEquals(fileId, file.getStringExtra("file"));
        assertEquals(activity.follows.get(1)._id, file.getStringExtra("follow_id"));
    }
}
