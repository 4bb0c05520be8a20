/*
 * Builds server-side fixtures for the explore tests through the app's own Retrofit APIs. Every
 * call blocks with toBlocking().first(), so each step has finished on the server before the next
 * one starts. sharedFolder logs in, adds links into one named folder and makes that folder the
 * only shared one. followedFolder builds on it, then switches the session to a follower who
 * follows the folder. feed writes an RSS document to a temp file and has the harness server serve
 * it, with its audio enclosures pointing back at the same server. The session is global, so the
 * caller continues as whoever logged in last.
 */
package org.yy.link.explore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.yy.link.Harness;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.bean.IdBody;
import org.yy.link.bean.Link;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.file.api.bean.File;
import org.yy.link.link.api.LinkApi;
import org.yy.link.settings.open.api.OpenApi;
import org.yy.link.settings.open.api.bean.OpenData;

/**
 * Seeds the server through the app's own API classes: a user's folder of links, shared.
 */
public class ExploreSeed {

    /** Logs in as phone, saves count links into folder and shares it; answers the folder's id. */
    public static String sharedFolder(String phone, String folder, int count) throws Exception {
        // Logging in first matters because the links and the share setting below are saved under
        // the current session.
        Harness.login(phone);
        LinkApi links = ApiRetrofit.getInstance().getApi(LinkApi.class);
        for (int i = 0; i < count; i++) {
            Link link = new Link();
            link.url = "https://example.org/" + i;
            link.title = "link " + i;
            link.file = folder;
            // Blocking on each add means all count links exist before the share setting is read
            // back.
            links.add(link).toBlocking().first();
        }
        OpenApi open = ApiRetrofit.getInstance().getApi(OpenApi.class);
        // The current setting is fetched and edited rather than built anew, so its other fields
        // are sent back as they were.
        OpenData data = open.getOpen().toBlocking().first().data;
        data.open = true;
        String id = null;
        for (File f : data.files) {
            // Every folder is rewritten: only the folder with this name ends up shared, and any
            // folder shared earlier is turned off.
            f.open = f.name.equals(folder);
            // If several folders share the name, id keeps the last one's id; if none match, null
            // is returned.
            id = f.open ? f._id : id;
        }
        open.openSetting(data).toBlocking().first();
        return id;
    }

    /** Owner's folder "shared" with one link, followed by follower, who stays logged in; answers its id. */
    public static String followedFolder(String owner, String follower) throws Exception {
        String id = sharedFolder(owner, "shared", 1);
        Harness.login(follower);
        // This runs as the follower because of the login just above, and the session stays the
        // follower's on return.
        ApiRetrofit.getInstance().getApi(FollowApi.class).addFollow(new IdBody(id)).toBlocking().first();
        return id;
    }

    /** Serves a feed at path: audio episode 2, an article, audio episode 1; answers its URL. */
    public static String feed(String path) throws IOException {
        String base = Harness.server().baseUrl();
        java.io.File file = java.io.File.createTempFile("feed", ".rss");
        file.deleteOnExit();
        // Items are, in order, episode 2, an article and episode 1. Only the article has a source
        // and an image, and it has no enclosure, so tests read rows 0 and 2 as audio.
        Files.write(file.toPath(), ("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Pod</title>"
                + "<item><title>Episode 2</title><link>https://example.org/e2</link><pubDate>Tue, 02 Jan 2024</pubDate>"
                + "<enclosure url=\"" + base + "e2.mp3\" type=\"audio/mpeg\" length=\"1\"/></item>"
                + "<item><title>Article</title><link>https://example.org/a</link><source>Blog</source>"
                + "<description><![CDATA[<p><img src=\"https://example.org/a.png\"></p>]]></description></item>"
                + "<item><title>Episode 1</title><link>https://example.org/e1</link>"
                + "<enclosure url=\"" + base + "e1.mp3\" type=\"audio/mpeg\" length=\"1\"/></item>"
                + "</channel></rss>").getBytes(StandardCharsets.UTF_8));
        Harness.server().serveFile(path, file);
        // The path is appended directly to baseUrl, just as the enclosure file names are above.
        return base + path;
    }
}
