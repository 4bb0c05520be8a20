/*
 * Covers SquareActivity's back button and UserChannelFragment, the list of shared folders. The
 * fragment test first seeds one shared folder so the list is not empty. It then triggers a load
 * more and reads the fragment's page counter once the refresh layout has stopped loading.
 */
package org.yy.link.explore.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;


import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.explore.ExploreSeed;

import java.time.Duration;

import unnamed.TitleItem;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void opensAndGoesBack() {
        SquareActivity activity = Robolectric.buildActivity(SquareActivity.class).setup().get();
        activity.binding.backBtn.performClick();
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFolderSquareListsGroupsAndLoadMoreAsksTheNextPage() throws Exception {
        ExploreSeed.sharedFolder("13607000061", "shared", 1);
        UserChannelFragment square = new UserChannelFragment();
        Harness.host(square);
        Harness.waitUntil(() -> square.adapter != null);
        // The list starts with a TitleItem group header ahead of the folder rows.
        assertTrue(square.items.get(0) instanceof TitleItem);

        ((RefreshLayout) square.binding.refreshLayout).autoLoadMore();
        // Advancing the main looper lets the scheduled load more actually start its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Harness.waitUntil(() -> !square.binding.refreshLayout.isLoading());
        // After one load more, page reads 1, so the next page was asked for once.
        assertEquals(1, square.page);
    }
}
