package org.yy.link.explore.rss;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.yy.link.Harness;
import org.yy.link.explore.ExploreSeed;

import unnamed.MediaController;
import unnamed.Player;

@RunWith(RobolectricTestRunner.class)
public class RssContentFragmentTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void theTabShowsTheFeedAndPlaysATappedEpisode() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RssContentFragment tab = RssContentFragment.newInstance(ExploreSeed.feed("tab.rss"), "Tab");
        FragmentActivity host = Harness.host(tab);
        Harness.waitUntil(() -> tab.adapter != null);
        assertEquals(3, tab.adapter.getItemCount());

        RssActivityTest.playButton(tab.binding.recyclerView, 2).performClick();
        Harness.waitUntil(() -> RssActivityTest.playButton(tab.binding.recyclerView, 2).isSelected());
        Player player = MediaController.getInstance(host).getPlayer();
        assertEquals("Episode 1", player.getCurrentItem().title);
        assertEquals("Tab", player.getCurrentItem().author);
    }
}
