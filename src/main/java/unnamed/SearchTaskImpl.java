/*
 * Implements SearchTask on BaseRepository, whose tracked subscriptions back both cancel and
 * destroy.
 */
package unnamed;

import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.bean.Link;
import org.yy.link.link.api.LinkApi;

/**
 * SearchTask over api/link/search.
 */
public class SearchTaskImpl extends BaseRepository implements SearchTask {

    @Override
    public void search(String keyword, ResultCallback<List<Link>> callback) {
        // The API is looked up on every search rather than kept in a field.
        LinkApi api = ApiRetrofit.getInstance().getApi(LinkApi.class);
        addSubscription(api.search(keyword), new ResultSubscriber<>(callback));
    }

    @Override
    public void cancel() {
        onUnsubscribe();
    }

    @Override
    public void destroy() {
        // Same as cancel: both only unsubscribe what BaseRepository is tracking.
        onUnsubscribe();
    }
}
