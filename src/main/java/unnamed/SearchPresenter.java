/*
 * Runs user searches through the shared Retrofit API and delivers the results to a ResultCallback
 * via ResultSubscriber.
 */
package unnamed;

import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.user.api.UserApi;
import org.yy.link.user.api.bean.User;

/**
 * Finds users by nickname or id (user/search).
 */
public class SearchPresenter extends BaseRepository {

    /**
     * Obtained once, when the presenter is constructed.
     */
    public final UserApi api = ApiRetrofit.getInstance().getApi(UserApi.class);

    public void search(String keyword, final ResultCallback<List<User>> callback) {
        // The subscription is tracked by BaseRepository, which is what lets cancel drop it.
        addSubscription(api.search(keyword), new ResultSubscriber<List<User>>(callback));
    }

    /** Drops the answer of a search still running. */
    public void cancel() {
        onUnsubscribe();
    }
}
