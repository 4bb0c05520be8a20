/*
 * Builds a paging request body from the file id and page number, sends it through FollowApi, and
 * passes the returned list of links, or only the error message, to the caller's callback.
 */
package unnamed;

import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.bean.Link;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.PageBody;

public class FollowLinkRepository extends BaseRepository {

    public void loadFollowLinks(String fileId, int page, final ResultCallback callback) {
        PageBody body = new PageBody();
        body.fileId = fileId;
        body.page = page;
        addSubscription(ApiRetrofit.getInstance().getApi(FollowApi.class).getFollowLinks(body),
                new BaseSubscriber<BaseResponse<List<Link>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Link>> result) {
                // The callback may be null; in that case the result is dropped.
                if (callback != null) {
                    callback.onSuccess(result.data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Only the message reaches the callback; errorCode is discarded.
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }
}
