/*
 * Checks FollowUserActivity, another user's profile opened by user_id, which shows their shared
 * folders as cards. The owner seeds one shared folder of two links, and the owner's id is captured
 * before logging in as the viewer. The test then checks the number of cards, the link-count text
 * and where a card leads.
 */
package org.yy.link.explore.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.link.Harness;
import org.yy.link.base.MAppliction;
import org.yy.link.explore.ExploreSeed;
import org.yy.link.explore.file.FollowFileActivity;

@RunWith(RobolectricTestRunner.class)
public class FollowUserActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void showsTheUsersSharedFoldersAsCardsThatOpenTheFolder() throws Exception {
        String fileId = ExploreSeed.sharedFolder("13607000051", "shared", 2);
        // This must be read before the login below replaces it with the viewer's id.
        String owner = MAppliction.userId;
        Harness.login("13607000052");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUserActivity.class).putExtra("user_id", owner);
        FollowUserActivity activity = Robolectric.buildActivity(FollowUserActivity.class, intent).setup().get();
        RecyclerView cards = activity.binding.recyclerView;
        Harness.waitUntil(() -> cards.getAdapter() != null);
        assertEquals(1, cards.getAdapter().getItemCount());
        // One card for the one shared folder, and a link count of "2" matching the two seeded
        // links.
        assertEquals("2", activity.binding.linkCountTextView.getText().toString());

        cards.measure(0, 0);
        // The cards get children only after a manual measure and layout.
        cards.layout(0, 0, 1000, 1000);
        cards.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FollowFileActivity.class.getName(), opened.getComponent().getClassName());
        // A card opens FollowFileActivity with the folder id in "file", the same extra
        // FollowFileActivityTest uses.
        assertEquals(fileId, opened.getStringExtra("file"));
    }
}
