package unnamed;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.bean.Pwd;
import org.yy.link.pwd.api.PwdApi;

public class PwdRepository extends BaseRepository {

    public PwdApi pwdApi;

    public PwdRepository() {
        pwdApi = ApiRetrofit.getInstance().getApi(PwdApi.class);
    }

    /**
     * Sends the edited Pwd and passes the returned Pwd on. callback must be non-null, and only the
     * error message reaches it.
     */
    public void editPassword(Pwd pwd, final ResultCallback callback) {
        addSubscription(pwdApi.edit(pwd), new BaseSubscriber<BaseResponse<Pwd>>() {
            @Override
            public void onSuccess(BaseResponse<Pwd> result) {
                callback.onSuccess(result.data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(msg);
            }
        });
    }
}
