/*
 * Sends password entry edit, add, remove, list and search calls through PwdApi. The API is looked
 * up once in the constructor. Each call goes to addSubscription with a subscriber that forwards
 * the result data or the error message to the caller's callback.
 */
package unnamed;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.bean.Pwd;
import org.yy.link.pwd.api.PwdApi;

import java.util.List;

import rx.Observable;

public class PwdRepository extends BaseRepository {

    public PwdApi pwdApi;

    public PwdRepository() {
        pwdApi = ApiRetrofit.getInstance().getApi(PwdApi.class);
    }

    public void editPassword(Pwd pwd, final ResultCallback callback) {
        addSubscription(pwdApi.edit(pwd), new BaseSubscriber<BaseResponse<Pwd>>() {
            @Override
            public void onSuccess(BaseResponse<Pwd> result) {
                // callback must not be null here, because both paths call it without a check.
                callback.onSuccess(result.data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Only the message is forwarded; errorCode is discarded.
                callback.onError(msg);
            }
        });
    }

    public void addPassword(Pwd pwd, ResultCallback<Pwd> callback) {
        request(pwdApi.add(pwd), callback);
    }

    public void removePassword(Pwd pwd, ResultCallback<String> callback) {
        request(pwdApi.remove(pwd), callback);
    }

    public void getPasswords(int page, int size, ResultCallback<List<Pwd>> callback) {
        // page and size are passed through unchanged; this class sets no defaults or bounds.
        request(pwdApi.get(page, size), callback);
    }

    public void searchPasswords(String keyword, int page, int size, ResultCallback<List<Pwd>> callback) {
        request(pwdApi.search(keyword, page, size), callback);
    }

    /**
     * Shared path for add, remove, list and search: the observable is subscribed with a
     * ResultSubscriber wrapping the callback, while editPassword builds its own subscriber.
     */
    public <T> void request(Observable<BaseResponse<T>> call, final ResultCallback<T> callback) {
        addSubscription(call, new ResultSubscriber<T>(callback));
    }
}
