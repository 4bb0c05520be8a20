/*
 * Fetches a Filter for a file name through FilterApi and delivers it to the callback through a
 * ResultSubscriber. cancel unsubscribes every request still pending on this repository.
 */
package unnamed;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.link.api.FilterApi;
import org.yy.link.link.api.bean.Filter;

/**
 * FilterLoader over api/filter/get.
 */
public class DefaultFilterLoader extends BaseRepository implements FilterLoader {

    @Override
    public void load(String file, ResultCallback<Filter> callback) {
        FilterApi api = ApiRetrofit.getInstance().getApi(FilterApi.class);
        addSubscription(api.get(file), new ResultSubscriber<>(callback));
    }

    @Override
    public void cancel() {
        onUnsubscribe();
    }
}
