/*
 * Loads the selected RSS collections for an orderBy value and hands the caller one flat list in
 * which each collection's title item comes before its follows. FollowApi is looked up once in the
 * constructor. dispose calls onUnsubscribe from BaseRepository.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.RssCollection;

public class RssRepository extends BaseRepository {

    public FollowApi followApi;

    public RssRepository() {
        followApi = ApiRetrofit.getInstance().getApi(FollowApi.class);
    }

    /**
     * Static bridge that the anonymous subscriber calls, delegating to the instance method with
     * the same name.
     */
    public static List flattenCollections(RssRepository repository, List collections) {
        return repository.flattenCollections(collections);
    }

    public void loadRssSelected(int orderBy, final ResultCallback callback) {
        addSubscription(followApi.getRssSelected(orderBy), new BaseSubscriber<BaseResponse<List<RssCollection>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RssCollection>> result) {
                // callback is called without a null check, and result.data is flattened directly.
                callback.onSuccess(flattenCollections(RssRepository.this, result.data));
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Each collection becomes a TitleItem followed by its follows. For example, collections with 2
     * and 3 follows give 7 items. A null list throws.
     */
    public final List flattenCollections(List<RssCollection> collections) {
        // Typed as List<Object> because it mixes TitleItem entries with follow entries.
        List<Object> list = new ArrayList<>();
        for (RssCollection collection : collections) {
            list.add(new TitleItem(collection.title));
            // Follows are appended in their original order; a null follows list makes addAll
            // throw.
            list.addAll(collection.follows);
        }
        return list;
    }

    public void dispose() {
        onUnsubscribe();
    }
}
