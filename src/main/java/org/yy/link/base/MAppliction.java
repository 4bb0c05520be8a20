/*
 * Starts the app and runs its login check. onCreate sets up storage, toasts and the executor,
 * loads the saved token and user id into static fields, and registers for EventBus events. Only
 * when the privacy flag is set does it initialise the SDK and call checkLogin, which either starts
 * a LoginPresenter or finishes at once. The result comes back as an AuthEvent, and handleAuth
 * turns it into a LoginStateEvent through notifyLoginDone or notifyLoginFailed. The static token
 * and id are also read by the request header interceptor in ApiRetrofit.
 */
package org.yy.link.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.yy.link.R;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.link.user.api.bean.User;
import org.yy.link.view.refreshlayout.Header;

import unnamed.AppSdk;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ExecutorHolder;
import unnamed.LoadingCallback;
import unnamed.LoginPresenter;
import unnamed.LoginStateEvent;
import unnamed.Prefs;
import unnamed.Startup;
import unnamed.ThirdParty;
import unnamed.ToastUtil;
import unnamed.AuthEvent;
import unnamed.UserManager;

/**
 * Keeps login info in static fields and tracks loginState: 0 once the login check is done, 1 after
 * it failed, 2 from checkLogin on.
 */
public class MAppliction extends Application {

    /**
     * loadCategory resets this to the same default whenever the stored to_file value is empty.
     */
    public static String category = "未分类";

    public static String userToken;
    public static String userId;

    public static User currentUser;

    public LoginPresenter loader;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new Header(context);
            }
        });
        // Footers default to the classic footer with the accent color. Both creators are set in
        // the static block, so they are in place before any activity inflates a refresh layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setAccentColorId(R.color.colorAccent);
            }
        });
    }

    /**
     * Creates the presenter once and restarts the same one on later calls.
     */
    public final void startLoader() {
        if (loader == null) {
            loader = new LoginPresenter();
        }
        loader.start();
    }

    public int loginState = 0;

    public int getLoginState() {
        return loginState;
    }

    /**
     * Marks the check as running. When no token or user id was saved it skips the network step and
     * finishes at once with state 0.
     */
    public void checkLogin() {
        loginState = 2;
        UserManager.init(this);
        if (isLoggedIn()) {
            startLoader();
        } else {
            notifyLoginDone();
        }
    }

    public final void notifyLoginFailed() {
        loginState = 1;
        EventBus.getDefault().post(new LoginStateEvent(1));
    }

    /**
     * An empty or missing stored value falls back to the default category, and Startup.run follows
     * either way.
     */
    public final void loadCategory() {
        category = Prefs.getString("to_file");
        if (TextUtils.isEmpty(category)) {
            category = "未分类";
        }
        Startup.run();
    }

    public final void initThirdParty() {
        ThirdParty.init();
    }

    public final void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    public final void notifyLoginDone() {
        loginState = 0;
        EventBus.getDefault().post(new LoginStateEvent(0));
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. It only receives events
     * because of the register call in onCreate.
     */
    @Subscribe
    public void handleAuth(AuthEvent event) {
        // The event's type carries a status code: 1 (logged out) and 0 (logged in) finish the
        // check, 2 shows a network error and fails it. Other values are ignored.
        switch (event.type) {
            case 1:
                notifyLoginDone();
                break;
            case 2:
                ToastUtil.show(org.yy.link.R.string.network_bad);
                notifyLoginFailed();
                break;
            case 0:
                if (!currentUser.expire) {
                    UserManager.getInstance().clear();
                }
                notifyLoginDone();
                break;
        }
    }

    public final void loadUserInfo() {
        userToken = Prefs.getString("user_token");
        userId = Prefs.getString("user_id");
    }

    /**
     * Both the token and the user id must be non-empty. If either one is missing, the user counts
     * as logged out.
     */
    public boolean isLoggedIn() {
        return (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(userId));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSdk.preInit(this);
        Prefs.init(this);
        ToastUtil.init(this);
        ExecutorHolder.createExecutor();
        // Must run before checkLogin, which depends on these fields through isLoggedIn.
        loadUserInfo();
        EventBus.getDefault().register(this);
        // Without the privacy flag only preInit runs, no login check starts and loginState keeps
        // its value.
        if (Prefs.getBoolean("agree_privacy")) {
            AppSdk.init(this);
            checkLogin();
        } else {
            AppSdk.preInit(this);
        }
        initLoadSir();
        initThirdParty();
        loadCategory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Shuts down the executor, drops the event subscription and stops the login presenter if
        // one was started.
        ExecutorHolder.shutdownExecutor();
        EventBus.getDefault().unregister(this);
        if (loader != null) {
            loader.stop();
        }
    }
}
