/*
 * Extends the followed-folder requests with the rest of the follow API. All requests share one
 * subscription list, so dispose cancels them all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.Select;

import rx.Observable;

/**
 * The follow endpoints: what the user follows, the square of shared folders, and (inherited) the
 * links of a followed folder.
 */
public class FollowRepository extends FollowLinkRepository {

    /**
     * Looked up from ApiRetrofit on every call, not cached.
     */
    public FollowApi api() {
        return ApiRetrofit.getInstance().getApi(FollowApi.class);
    }

    /**
     * Hands the answer's data, or the error message, to the callback.
     */
    public void request(Observable call, final ResultCallback callback) {
        // Each request is added to the shared list that dispose unsubscribes.
        addSubscription(call, new ResultSubscriber(callback));
    }

    /**
     * The list of followed items goes to the callback as the server returned it.
     */
    public void getFollowedList(ResultCallback callback) {
        request(api().getFollowFiles(), callback);
    }

    /**
     * One page of the square, flattened: each group's title as a TitleItem, then its folders.
     */
    public void loadSelected(int page, final ResultCallback callback) {
        // Wraps the caller's callback and reshapes the data before passing it on; errors pass
        // through.
        request(api().getSelected(page), new ResultCallback<List<Select>>() {
            @Override
            public void onSuccess(List<Select> groups) {
                List<Object> list = new ArrayList<>();
                // Two groups, A with two folders and B with one, give five entries: Title A, a1,
                // a2, Title B, b1.
                for (Select group : groups) {
                    list.add(new TitleItem(group.title));
                    list.addAll(group.follows);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Cancels every request of this repository that has no answer yet.
     */
    public void dispose() {
        onUnsubscribe();
    }
}
