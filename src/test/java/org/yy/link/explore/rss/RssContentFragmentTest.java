/*
 * Tests RssContentFragment, a tab built by newInstance from a feed URL and a name. The first test
 * reuses the seed feed and RssActivityTest's row helpers. It checks that playing from the tab
 * works as it does on RssActivity, and that the tab's name becomes the played item's author. The
 * second test serves its own feed with iTunes and Media RSS namespaces to check where each item's
 * poster comes from.
 */
package org.yy.link.explore.rss;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        // Every source reports a 60000 ms duration with no preparation delay, so the episode can
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RssContentFragment tab = RssContentFragment.newInstance(ExploreSeed.feed("tab.rss"), "Tab");
        // The host activity is also the context MediaController is looked up with below.
        FragmentActivity host = Harness.host(tab);
        Harness.waitUntil(() -> tab.adapter != null);
        assertEquals(3, tab.adapter.getItemCount());

        RssActivityTest.playButton(tab.binding.recyclerView, 2).performClick();
        // Playback starts asynchronously, so the test waits for the row's button to become
        // selected.
        Harness.waitUntil(() -> RssActivityTest.playButton(tab.binding.recyclerView, 2).isSelected());
        Player player = MediaController.getInstance(host).getPlayer();
        assertEquals("Episode 1", player.getCurrentItem().title);
        // The name passed to newInstance becomes the author of the played item.
        assertEquals("Tab", player.getCurrentItem().author);
    }

    @Test
    public void aPodcastItemsImageIsItsItunesImageLinkAndAThumbnailsItsUrl() throws Exception {
        File file = File.createTempFile("pod", ".rss");
        file.deleteOnExit();
        // Each item carries only one image element, itunes:image with href or media:thumbnail with
        // url, so the poster can only come from that element.
        Files.write(file.toPath(), ("<?xml version=\"1.0\"?><rss version=\"2.0\""
                + " xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
                + "<channel><title>Pod</title>"
                + "<item><title>Cover</title><itunes:image href=\"https://example.org/cover.jpg\"/></item>"
                + "<item><title>Thumb</title><media:thumbnail url=\"https://example.org/thumb.jpg\"/></item>"
                + "</channel></rss>").getBytes(StandardCharsets.UTF_8));
        Harness.server().serveFile("pod.rss", file);
        RssContentFragment tab = RssContentFragment.newInstance(Harness.server().baseUrl() + "pod.rss", "Pod");
        Harness.host(tab);
        Harness.waitUntil(() -> tab.adapter != null);
        assertEquals("https://example.org/cover.jpg", tab.adapter.items.get(0).getPoster());
        // Posters keep the feed's item order: the cover for the first item and the thumbnail for
        // the second.
        assertEquals("https://example.org/thumb.jpg", tab.adapter.items.get(1).getPoster());
    }
}
