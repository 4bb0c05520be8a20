/*
 * Downloads a feed URL with the plain OkHttp client and turns its XML into RssItem objects with a
 * pull parser. load wraps the fetch and parse in one Observable, so a failed status, a network
 * failure and a parse failure all end in the subscriber's onError. That subscriber passes only the
 * message on to the ResultCallback. cancel drops whatever is still pending.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.explore.rss.bean.Enclosure;
import org.yy.link.explore.rss.bean.RssItem;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Fetches an RSS feed and parses its items on a background thread; the items arrive on the main
 * thread.
 */
public class FeedPresenter extends BaseRepository {

    /**
     * Group 1 is the src value. Because [^>]+ is greedy, the last src= in the tag is taken: for
     * <img src="a.png" data-src="b.png"> the group is b.png.
     */
    public static final Pattern IMG = Pattern.compile("<img[^>]+src=[\"']([^\"']+)");

    /**
     * Fetched with a plain client: the app's own headers (its login) are not sent to feed sites.
     */
    public void load(final String url, final ResultCallback<List<RssItem>> callback) {
        addSubscription(Observable.fromCallable(() -> {
            try (Response response = NetworkUtil.plainClient.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx answer becomes an IOException, so the callback gets "HTTP 404" and not
                // an empty list.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return parse(response.body());
            }
        }), new BaseSubscriber<List<RssItem>>() {
            @Override
            public void onSuccess(List<RssItem> items) {
                callback.onSuccess(items);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(msg);
            }
        });
    }

    public void cancel() {
        onUnsubscribe();
    }

    /**
     * Is static and needs only a ResponseBody. Reads the body's character stream once to the end
     * and closes it.
     */
    public static List<RssItem> parse(ResponseBody body) {
        List<RssItem> items = new ArrayList<>();
        try (Reader reader = body.charStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            // Is null outside an <item>, so tags of the channel itself, such as its own title or
            // image, are skipped.
            RssItem item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                // Is checked before the START_TAG filter because it is the only end tag that
                // matters: it stores the finished item and clears it.
                if (event == XmlPullParser.END_TAG && "item".equals(name)) {
                    items.add(item);
                    item = null;
                } else if (event != XmlPullParser.START_TAG) {
                    continue;
                } else if ("item".equals(name)) {
                    item = new RssItem();
                } else if (item == null) {
                    continue;
                } else if ("title".equals(name)) {
                    // nextText consumes the element up to its end tag, so the loop's next event
                    // comes after it.
                    item.title = parser.nextText().trim();
                } else if ("link".equals(name)) {
                    item.link = parser.nextText().trim();
                } else if ("pubDate".equals(name)) {
                    item.pubDate = parser.nextText().trim();
                } else if ("source".equals(name)) {
                    item.source = parser.nextText().trim();
                } else if ("image".equals(name)) {
                    // itunes:image reaches here too (the parser gives local names): its link is an attribute
                    String href = parser.getAttributeValue(null, "href");
                    // Prefers the href attribute; a plain <image> element falls back to its text.
                    item.image = href != null ? href : parser.nextText().trim();
                } else if ("thumbnail".equals(name)) {
                    item.thumb = parser.getAttributeValue(null, "url");
                } else if ("description".equals(name)) {
                    // Keeps only the first picture in the description HTML, or null when there is
                    // none.
                    Matcher m = IMG.matcher(parser.nextText());
                    item.descriptionImg = m.find() ? m.group(1) : null;
                } else if ("enclosure".equals(name)) {
                    item.enclosure = new Enclosure();
                    item.enclosure.url = parser.getAttributeValue(null, "url");
                    item.enclosure.type = parser.getAttributeValue(null, "type");
                    item.enclosure.length = parser.getAttributeValue(null, "length");
                }
            }
        } catch (Exception e) {
            // Wraps every failure unchecked so it can leave the Callable and reach the Observable
            // as an error.
            throw new RuntimeException(e);
        }
        return items;
    }
}
