/*
 * Drives FollowFileActivity, the screen for another user's shared folder, against a seeded server
 * under Robolectric. start puts the folder id in the "file" extra. open also waits for the list's
 * adapter, which the tests treat as the first page having arrived. followCount asks the server for
 * the follows of whoever is logged in, so the follow button can be checked on the server's side.
 * Each test seeds as one user and views as another, and tearDown resets the harness after every
 * test.
 */
package org.yy.link.explore.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.explore.ExploreSeed;
import org.yy.link.explore.api.FollowApi;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FollowFileActivityTest {

    @After
    public void tearDown() {
        // Clears harness state after each test so the next one starts from its own seeding.
        Harness.reset();
    }

    static FollowFileActivity start(String fileId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowFileActivity.class).putExtra("file", fileId);
        return Robolectric.buildActivity(FollowFileActivity.class, intent).setup().get();
    }

    static FollowFileActivity open(String fileId) throws Exception {
        FollowFileActivity activity = start(fileId);
        // The tests read item counts right after open, so the wait is for the adapter and not just
        // the view.
        Harness.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter() != null);
        return activity;
    }

    static int followCount() {
        // Counts the viewer's follows, because the viewer is the user logged in when this is
        // called.
        return ApiRetrofit.getInstance().getApi(FollowApi.class).getFollowFiles().toBlocking().first().data.size();
    }

    @Test
    public void showsTheFolderLoadsMoreFollowsUnfollowsAndOpensTheOwner() throws Exception {
        // 21 links are one more than the first page of 20 shows, so exactly one link is left for
        // load more.
        String fileId = ExploreSeed.sharedFolder("13607000041", "shared", 21);
        // Read right after seeding, this is still the owner's id; the login on the next line
        // replaces it.
        String owner = MAppliction.userId;
        Harness.login("13607000042");
        FollowFileActivity activity = open(fileId);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals("shared", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("21个链接", ((TextView) activity.findViewById(R.id.tvLink)).getText().toString());
        assertEquals(20, list.getAdapter().getItemCount());

        // a failed page is asked for again
        Harness.failLoadMore((RefreshLayout) list.getParent(), activity.getString(R.string.follow_error));
        ((RefreshLayout) list.getParent()).autoLoadMore();
        // Advancing the main looper by a second lets the scheduled load more, and the failure set
        // up above, run on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 20 from the first page plus the one remaining link makes 21, which only a later
        // successful request can deliver.
        Harness.waitUntil(() -> list.getAdapter().getItemCount() == 21);

        TextView follow = activity.findViewById(R.id.btnFollow);
        follow.performClick();
        // The label switches to star_cancel once the follow has gone through, and the server then
        // lists exactly one follow.
        Harness.waitUntil(() -> activity.getString(R.string.star_cancel).equals(follow.getText().toString()));
        assertEquals(1, followCount());
        follow.performClick();
        Harness.waitUntil(() -> activity.getString(R.string.star_follow).equals(follow.getText().toString()));
        // The count falls back to 0, so the second click unfollowed rather than following twice.
        assertEquals(0, followCount());

        activity.findViewById(R.id.ivAvatar).performClick();
        // The avatar opens the owner's profile, with user_id set to the id captured when seeding.
        assertEquals(owner, shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void sharePopupTriesWeChatAndOffersTheSystemSheet() throws Exception {
        String fileId = ExploreSeed.sharedFolder("13607000043", "shared", 1);
        String token = MAppliction.userToken;
        // With the session token replaced before start, the folder request fails and the error
        // page with tv_message is shown.
        MAppliction.userToken = "spoilt";
        FollowFileActivity failed = start(fileId);
        Harness.waitUntil(() -> failed.findViewById(R.id.tv_message) != null);
        failed.findViewById(R.id.ivShare).performClick(); // the folder never came: nothing to share or follow
        failed.findViewById(R.id.btnFollow).performClick();
        // Neither tap produced a popup, because without the folder there is nothing to share.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The real token is restored so that the second activity loads normally.
        MAppliction.userToken = token;

        FollowFileActivity activity = open(fileId);
        activity.findViewById(R.id.ivShare).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView targets = popup.getContentView().findViewById(R.id.recycler_view);
        // Robolectric does not lay out the popup's list by itself; without measure and layout,
        // getChildAt would return null.
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 300);

        // With WeChat not installed, the first target shows the wx_not_installed toast and
        // dismisses the popup.
        targets.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        // The first tap dismissed the popup, so it is opened again. The list laid out above is
        // tapped again, so the test relies on the popup reusing that content view.
        activity.findViewById(R.id.ivShare).performClick();
        // The third target hands off to the system share sheet, an ACTION_CHOOSER that wraps the
        // real intent in EXTRA_INTENT.
        targets.getChildAt(2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the folder's share link, built from fileId.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/share/file?fileId=" + fileId));
    }
}
