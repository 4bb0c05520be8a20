/*
 * Network calls about users, each added through BaseRepository.addSubscription so that dispose can
 * cancel them all through onUnsubscribe. register reuses LoginPresenter.LoginSubscriber, so a
 * successful registration is handled exactly as a login is. resetPassword and load hand their
 * results to a ResultCallback through ResultSubscriber.
 */
package unnamed;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.explore.api.FollowApi;
import org.yy.link.explore.api.bean.FollowUser;
import org.yy.link.user.api.UserApi;
import org.yy.link.user.api.bean.LoginBody;

/**
 * Registering with a phone, its SMS code and a password, and resetting the password by SMS code.
 * A registration logs in: the result goes out as an AuthEvent, as a login's does. Also loads
 * another user's page: counts and shared folders (api/follow/user).
 */
public class UserPresenter extends BaseRepository {

    public final UserApi api = ApiRetrofit.getInstance().getApi(UserApi.class);

    public void register(String phone, String password, String captcha) {
        LoginBody body = new LoginBody(phone, password);
        body.captcha = captcha;
        // On error the message is toasted here first, and then the LoginSubscriber's own error
        // handling runs.
        addSubscription(api.register(body), new LoginPresenter.LoginSubscriber() {
            @Override
            public void onError(int statCode, String msg) {
                ToastUtil.show(msg);
                super.onError(statCode, msg);
            }
        });
    }

    /** The callback gets the new password the server chose. */
    public void resetPassword(String phone, String captcha, final ResultCallback<String> callback) {
        // Only the phone and the SMS code are sent; no password goes with the request.
        LoginBody body = new LoginBody(phone);
        body.captcha = captcha;
        addSubscription(api.resetPassword(body), new ResultSubscriber<String>(callback));
    }

    public void dispose() {
        onUnsubscribe();
    }

    public void load(String userId, final ResultCallback<FollowUser> callback) {
        // The FollowApi is fetched from ApiRetrofit on every call, while the UserApi field is
        // fetched once, when the presenter is built.
        addSubscription(ApiRetrofit.getInstance().getApi(FollowApi.class).getUserInfo(userId),
                new ResultSubscriber<FollowUser>(callback));
    }
}
