/*
 * Each call sends one UserApi request through BaseRepository.addSubscription and turns the answer
 * into an EventBus post; no result is returned to the caller. Login, phone login and the start
 * check share two outcomes: on success the session is written through saveLogin and
 * MAppliction.currentUser, and on failure NETWORK_ERROR is told apart from a server refusal. reset
 * and stop drop every pending subscription, so events from requests still in flight are never
 * posted. saveLogin is static so other code can clear the session by passing nulls.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.base.MAppliction;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.user.api.UserApi;
import org.yy.link.user.api.bean.ModifyBody;
import org.yy.link.user.api.bean.PhoneVerify;
import org.yy.link.user.api.bean.User;

/**
 * Login, the login check on start, and changes to the user. Results go out as events:
 * AuthEvent (0 logged in, 1 logged out, 2 network failure, 3 refused), PhoneVerifyEvent and
 * ModifyEvent.
 */
public class LoginPresenter extends BaseRepository {

    /** BaseSubscriber's code for a failed request. */
    public static final int NETWORK_ERROR = -1110;

    /**
     * One UserApi built once per presenter from the shared Retrofit instance; every request below
     * goes through it.
     */
    public final UserApi api = ApiRetrofit.getInstance().getApi(UserApi.class);

    /**
     * reset and stop do the same thing: every request added through addSubscription is
     * unsubscribed, so its success or error handler no longer runs.
     */
    public void reset() {
        onUnsubscribe();
    }

    public void stop() {
        onUnsubscribe();
    }

    public void sendVerifyCode(String phone) {
        // Any error, network or server, becomes status 2; this method never posts status 1.
        addSubscription(api.requestCode(phone), new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                EventBus.getDefault().post(new PhoneVerifyEvent(0));
            }

            @Override
            public void onError(int statCode, String msg) {
                EventBus.getDefault().post(new PhoneVerifyEvent(2));
            }
        });
    }

    public void loginByPhone(String phone, String code) {
        PhoneVerify body = new PhoneVerify();
        body.phone = phone;
        body.code = code;
        // Phone and WeChat login share LoginSubscriber, so both store the session and post
        // AuthEvent the same way.
        addSubscription(api.login(body), new LoginSubscriber());
    }

    public void loginByWx(String code) {
        PhoneVerify body = new PhoneVerify();
        // Only the code is sent; phone stays null in the body.
        body.code = code;
        addSubscription(api.wxlogin(body), new LoginSubscriber());
    }

    /**
     * Checks the stored token. A token the server no longer knows logs out.
     */
    public void start() {
        addSubscription(api.auth(), new BaseSubscriber<BaseResponse<User>>() {
            @Override
            public void onSuccess(BaseResponse<User> data) {
                // currentUser is set before the post, so subscribers to AuthEvent 0 can already
                // read it.
                MAppliction.currentUser = data.data;
                EventBus.getDefault().post(new AuthEvent(0, data.data));
            }

            @Override
            public void onError(int statCode, String msg) {
                // A network failure leaves the stored token in place so the check can be tried
                // again; any other error means the server rejected the token, so the session is
                // wiped first.
                if (statCode == NETWORK_ERROR) {
                    EventBus.getDefault().post(new AuthEvent(2));
                } else {
                    saveLogin(null, null);
                    EventBus.getDefault().post(new AuthEvent(1));
                }
            }
        });
    }

    public void deleteAccount(ResultCallback callback) {
        // The raw ResultSubscriber hands the server's answer or error straight to the caller's
        // callback; no event is posted.
        addSubscription(api.delete(), new ResultSubscriber(callback));
    }

    /**
     * ModifyEvent 4 with the body that was saved; 6 for a nickname the server refused, else 5.
     */
    public void modify(final ModifyBody body) {
        addSubscription(api.modify(body), new BaseSubscriber<BaseResponse<User>>() {
            @Override
            public void onSuccess(BaseResponse<User> data) {
                EventBus.getDefault().post(new ModifyEvent(4, body));
            }

            @Override
            public void onError(int statCode, String msg) {
                // A failed nickname change that did reach the server counts as refused: a body
                // with nickName set and status 500 gives 6, the same body with -1110 gives 5, and
                // a body without nickName always gives 5.
                boolean nicknameRefused = body.nickName != null && statCode != NETWORK_ERROR;
                EventBus.getDefault().post(new ModifyEvent(nicknameRefused ? 6 : 5, body));
            }
        });
    }

    /**
     * Keeps the session where the app reads it: Prefs for the next start, MAppliction for the
     * request headers.
     */
    public static void saveLogin(String token, String userId) {
        // Null is stored as an empty string, which is also what Prefs.getString returns for a
        // missing key, so a logged-out state reads the same either way.
        Prefs.putString("user_token", token == null ? "" : token);
        Prefs.putString("user_id", userId == null ? "" : userId);
        // The in-memory copies keep the nulls as they are.
        MAppliction.userToken = token;
        MAppliction.userId = userId;
    }

    public static class LoginSubscriber extends BaseSubscriber<BaseResponse<User>> {
        @Override
        public void onSuccess(BaseResponse<User> data) {
            // The session is saved before currentUser is set and before the event is posted, so
            // anything reacting to AuthEvent 0 already sees the new token and user id.
            saveLogin(data.data.token, data.data.userId);
            MAppliction.currentUser = data.data;
            // Ads come back for each new login; handleAuth takes them away again for a VIP.
            AdManager.getInstance().setEnabled(true);
            EventBus.getDefault().post(new AuthEvent(0, data.data));
        }

        @Override
        public void onError(int statCode, String msg) {
            // -1110 gives 2 (network failure); every other code gives 3 (refused).
            EventBus.getDefault().post(new AuthEvent(statCode == NETWORK_ERROR ? 2 : 3));
        }
    }
}
