/*
 * Builds a request body for each link operation and subscribes the LinkApi observable through a
 * ResultSubscriber wrapping the caller's callback. All subscriptions share this repository, so
 * cancel and destroy, which do the same thing, stop every pending list, move and remove call at
 * once.
 */
package unnamed;

import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.bean.Link;
import org.yy.link.link.api.LinkApi;
import org.yy.link.link.api.bean.BatchBody;
import org.yy.link.link.api.bean.LinkBody;

/**
 * LinkLoader over api/link/list, move and remove.
 */
public class DefaultLinkLoader extends BaseRepository implements LinkLoader {
    public LinkApi api = ApiRetrofit.getInstance().getApi(LinkApi.class);

    @Override
    public void load(String file, List<String> sources, List<String> labels, int page,
                     ResultCallback<List<Link>> callback) {
        LinkBody body = new LinkBody();
        body.file = file;
        body.sources = sources;
        body.labels = labels;
        // The page number goes to the server as given; the caller keeps track of paging.
        body.page = page;
        addSubscription(api.get(body), new ResultSubscriber<>(callback));
    }

    @Override
    public void move(List<Link> links, String from, String to, ResultCallback callback) {
        BatchBody body = new BatchBody();
        body.links = links;
        body.from = from;
        body.to = to;
        addSubscription(api.move(body), new ResultSubscriber(callback));
    }

    @Override
    public void delete(List<Link> links, String file, ResultCallback callback) {
        BatchBody body = new BatchBody();
        body.links = links;
        // Remove reuses the move body with only from set to the file, and to stays unset.
        body.from = file;
        addSubscription(api.remove(body), new ResultSubscriber(callback));
    }

    @Override
    public void cancel() {
        onUnsubscribe();
    }

    @Override
    public void destroy() {
        onUnsubscribe();
    }
}
