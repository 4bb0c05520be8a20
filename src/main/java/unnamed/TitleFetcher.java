/*
 * Works in two chained requests. fetch reads the page inside an Observable and emits the title
 * string, and a non-empty title triggers save, which sends the edit. When the edit answers, the
 * Link object passed to fetch is changed in place. Both subscriptions are tracked by the
 * BaseRepository of the one shared instance.
 */
package unnamed;

import android.text.Html;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.bean.Link;
import org.yy.link.link.api.LinkApi;
import org.yy.link.link.api.bean.ModifyBody;

/**
 * Gives a link saved before its page was read (state bit 1 unset) the page's title: reads the
 * page with a plain client (not the app's, which sends the user's token), saves the title with
 * api/link/edit and posts LinkEvent(0) with the link itself, updated, and its old copy. Only a
 * successful answer gives a title; the page is read in the charset its header names, else the one
 * its meta tag names, else UTF-8.
 */
public class TitleFetcher extends BaseRepository {
    public static TitleFetcher instance;
    /**
     * Captures the text between the title tags, allowing attributes on the opening tag. Text
     * containing "<" does not match, and an entity such as "A &amp; B" is captured still escaped.
     */
    public static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>",
            Pattern.CASE_INSENSITIVE);
    /**
     * Finds the charset named in a meta tag, quoted or not. For example, <meta charset="gbk">
     * gives gbk, and a content value of "text/html; charset=utf-8" gives utf-8.
     */
    public static final Pattern CHARSET = Pattern.compile("<meta[^>]+charset=[\"']?([\\w-]+)",
            Pattern.CASE_INSENSITIVE);

    public static TitleFetcher getInstance() {
        if (instance == null) {
            instance = new TitleFetcher();
        }
        return instance;
    }

    public void fetch(final Link link) {
        addSubscription(Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try (Response response = NetworkUtil.plainClient.newCall(new Request.Builder().url(link.url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        // An empty string means no title, and onNext then skips the save.
                        return "";
                    }
                    byte[] page = response.body().bytes();
                    MediaType type = response.body().contentType();
                    Charset charset = type == null ? null : type.charset();
                    if (charset == null) {
                        // Decoded as ISO-8859-1 only to scan for the meta tag. That charset maps
                        // every byte to one char, so ASCII markup is found whatever the page's
                        // real encoding.
                        Matcher meta = CHARSET.matcher(new String(page, StandardCharsets.ISO_8859_1));
                        charset = meta.find() && Charset.isSupported(meta.group(1))
                                ? Charset.forName(meta.group(1)) : StandardCharsets.UTF_8;
                    }
                    Matcher matcher = TITLE.matcher(new String(page, charset));
                    // Html.fromHtml turns entities into text, so "A &amp; B" becomes "A & B", and
                    // the result is then trimmed.
                    return matcher.find() ? Html.fromHtml(matcher.group(1)).toString().trim() : "";
                }
            }
        }), new Subscriber<String>() {
            @Override
            public void onNext(String title) {
                if (!title.isEmpty()) {
                    save(link, title);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("title of " + link.url + ": " + e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void save(final Link link, String title) {
        // A copy taken before any change. It serves both as the edit's "from" and as the previous
        // copy in the posted event.
        final Link old = AppUtils.cloneLink(link);
        ModifyBody body = new ModifyBody();
        body.from = old;
        body.to = AppUtils.cloneLink(link);
        body.to.title = title;
        // Sets bit 1 and keeps the other bits, so state 4 becomes 5 and state 5 stays 5.
        body.to.state = link.state | 1;
        LinkApi api = ApiRetrofit.getInstance().getApi(LinkApi.class);
        addSubscription(api.edit(body), new ResultSubscriber<>(new ResultCallback<Link>() {
            @Override
            public void onSuccess(Link saved) {
                // The server's copy, not the locally read title, is written back into the caller's
                // Link before the event is posted.
                link.title = saved.title;
                link.state = saved.state;
                EventBus.getDefault().post(new LinkEvent(0, link, old));
            }

            @Override
            public void onError(String msg) {
                Logger.error("title of " + link.url + ": " + msg);
            }
        }));
    }
}
