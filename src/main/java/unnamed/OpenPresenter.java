/*
 * Each call sends one OpenApi request through BaseRepository and passes the result to the caller's
 * callback; detach drops the pending requests.
 */
package unnamed;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.file.api.bean.File;
import org.yy.link.settings.open.api.OpenApi;
import org.yy.link.settings.open.api.bean.OpenData;

import java.util.List;

/**
 * Reads and writes the sharing settings: the switch and each folder's open flag.
 */
public class OpenPresenter extends BaseRepository {

    public final OpenApi api = ApiRetrofit.getInstance().getApi(OpenApi.class);

    public void loadOpen(final ResultCallback<OpenData> callback) {
        // ResultSubscriber passes the OpenData or the error message to the callback.
        addSubscription(api.getOpen(), new ResultSubscriber<OpenData>(callback));
    }

    public void saveOpen(boolean open, List<File> files, final ResultCallback callback) {
        // The switch and the complete list of folders go in one body, so one call saves both.
        OpenData body = new OpenData();
        body.open = open;
        body.files = files;
        addSubscription(api.openSetting(body), new ResultSubscriber(callback));
    }

    /**
     * Drops every pending subscription; results of requests still in flight never reach their
     * callbacks.
     */
    public void detach() {
        onUnsubscribe();
    }
}
