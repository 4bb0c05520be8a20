package unnamed;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.FollowUser;

/**
 * Loads another user's page: counts and shared folders (api/follow/user).
 */
public class UserPresenter extends BaseRepository {

    public void load(String userId, final ResultCallback<FollowUser> callback) {
        addSubscription(ApiRetrofit.getInstance().getApi(FollowApi.class).getUserInfo(userId),
                new BaseSubscriber<BaseResponse<FollowUser>>() {
            @Override
            public void onSuccess(BaseResponse<FollowUser> result) {
                callback.onSuccess(result.data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(msg);
            }
        });
    }

    public void detach() {
        onUnsubscribe();
    }
}
