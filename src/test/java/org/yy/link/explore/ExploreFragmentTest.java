/*
 * Checks that ExploreFragment pages a shared folder's links and opens one. With 21 links seeded,
 * the first page shows 20; a load-more that fails once is asked for again and brings the 21st; a
 * click on the first row starts an activity with that link's url.
 */
package org.yy.link.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.R;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void pagesTheFolderAndOpensALink() throws Exception {
        String fileId = ExploreSeed.sharedFolder("13607000011", "shared", 21);
        Harness.login("13607000012");
        ExploreFragment fragment = ExploreFragment.newInstance(fileId);
        FragmentActivity activity = Harness.host(fragment);
        RecyclerView list = fragment.binding.recyclerView;
        Harness.waitUntil(() -> list.getAdapter() != null);
        // The first page holds 20, leaving one of the 21 seeded links for the next page.
        assertEquals(20, list.getAdapter().getItemCount());

        // a failed page is asked for again
        Harness.failLoadMore(fragment.binding.refreshLayout, fragment.getString(R.string.failed));
        fragment.binding.refreshLayout.autoLoadMore();
        // A second of idle time lets the repeated request run after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Harness.waitUntil(() -> list.getAdapter().getItemCount() == 21);

        // Layout creates the row views, so getChildAt(0) finds the first row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/20", opened.getStringExtra("url"));
    }
}
