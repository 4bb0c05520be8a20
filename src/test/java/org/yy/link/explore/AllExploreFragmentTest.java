/*
 * Checks that AllExploreFragment shows one pager tab per follow, rebuilds them on a FollowEvent,
 * and opens SquareActivity and ExploreManageActivity from its two buttons. ExploreSeed gives the
 * user one followed folder; the test then adds an RSS follow through FollowApi and posts the event
 * the fragment listens for.
 */
package org.yy.link.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.manage.ExploreManageActivity;
import org.yy.link.explore.rss.RssContentFragment;
import org.yy.link.explore.square.SquareActivity;

import unnamed.FollowEvent;

@RunWith(RobolectricTestRunner.class)
public class AllExploreFragmentTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void oneTabPerFollowReloadedOnAFollowEventAndTheTwoButtons() throws Exception {
        ExploreSeed.followedFolder("13607000091", "13607000092");
        FollowApi api = ApiRetrofit.getInstance().getApi(FollowApi.class);
        AllExploreFragment tabs = new AllExploreFragment();
        FragmentActivity host = Harness.host(tabs);
        // followedList stays null until the first load answers.
        Harness.waitUntil(() -> tabs.followedList != null);
        // One followed folder gives one tab, an ExploreFragment.
        assertEquals(1, tabs.pagerAdapter.getCount());
        assertTrue(tabs.pagerAdapter.getItem(0) instanceof ExploreFragment);

        Followed rss = new Followed();
        rss.name = "Pod";
        rss.url = ExploreSeed.feed("all.rss");
        // toBlocking().first() waits for the server's answer, so added is the server's copy of the
        // follow.
        Followed added = api.addRss(rss).toBlocking().first().data;
        // The event carries the new follow; the fragment then reloads its list from the server.
        EventBus.getDefault().post(new FollowEvent(0, 1, added));
        // a layout pass while the reload is under way
        host.getWindow().getDecorView().measure(0, 0);
        host.getWindow().getDecorView().layout(0, 0, 1000, 2000);
        // After the reload there are two follows, the pager stays on 0, and the RSS follow fills
        // that first tab.
        Harness.waitUntil(() -> tabs.followedList != null && tabs.followedList.size() == 2);
        assertEquals(0, tabs.binding.viewPager.getCurrentItem());
        assertTrue(tabs.pagerAdapter.getItem(0) instanceof RssContentFragment);

        tabs.binding.btnSquare.performClick();
        assertEquals(SquareActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tabs.binding.btnManage.performClick();
        assertEquals(ExploreManageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
