/*
 * Saves a new link through LinkApi. On success it broadcasts the server's copy, then hands it to
 * the caller; destroy cancels the pending request.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.bean.Link;
import org.yy.link.link.api.LinkApi;

/**
 * Adds a link with api/link/add; the open lists hear of the saved copy through a LinkEvent.
 */
public class LinkModelImpl extends BaseRepository implements LinkModel {

    @Override
    public void addLink(Link link, final ResultCallback<Link> callback) {
        LinkApi api = ApiRetrofit.getInstance().getApi(LinkApi.class);
        // Subscribes through the BaseRepository list that destroy clears.
        addSubscription(api.add(link), new BaseSubscriber<BaseResponse<Link>>() {
            @Override
            public void onSuccess(BaseResponse<Link> data) {
                // Posts before the callback, so open lists already hold the new link when the
                // caller's toast shows.
                EventBus.getDefault().post(new LinkEvent(2, data.data, null));
                callback.onSuccess(data.data);
            }

            @Override
            public void onError(int statCode, String msg) {
                callback.onError(msg);
            }
        });
    }

    @Override
    public void destroy() {
        onUnsubscribe();
    }
}
