/*
 * Helpers shared by the app's Robolectric tests. server() starts StubServer once and points the
 * API at it through the link.api.url system property; serverUp switches that address the same way.
 * waitUntil idles the main looper between checks, so results posted there get delivered. screen
 * records every activity it builds. reset destroys those activities and clears the static session,
 * player, bus and FileProvider state between tests.
 */
package org.yy.link;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.base.MAppliction;
import org.yy.link.base.api.ApiRetrofit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import unnamed.AppSdk;
import unnamed.LoginPresenter;
import unnamed.MediaController;
import unnamed.Player;

/**
 * What the app's tests share: the server stand-in on this machine (the app is pointed at it by
 * the link.api.url setting), waiting for answers that arrive on the main looper, and a login
 * through the app's own LoginPresenter.
 */
public class Harness {

    public static StubServer server;
    /**
     * Controllers built by screen; reset destroys them and empties the list.
     */
    static List<ActivityController<?>> built = new ArrayList<>();

    public static StubServer server() {
        if (server == null) {
            // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
            server = StubServer.start(0);
            System.setProperty("link.api.url", server.baseUrl());
            // Clearing the built client makes the new link.api.url take effect the next time
            // ApiRetrofit builds one.
            ApiRetrofit.mApiRetrofit = null;
        }
        return server;
    }

    /** Points the app at the server stand-in, or at a closed port of this machine (network failure). */
    public static void serverUp(boolean up) {
        // Nothing listens on port 1 of the loopback address, so calls fail with a connection error
        // rather than an HTTP status.
        System.setProperty("link.api.url", up ? server().baseUrl() : "http://127.0.0.1:1/");
        ApiRetrofit.mApiRetrofit = null;
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time. idle() runs only tasks already due, so work delayed on
        // the looper's clock does not run here; LinksTesting.pump is for that.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The sleep gives background network threads time to post their results to the main
            // looper.
            Thread.sleep(10);
        }
    }

    /** A load-more that the server refuses (a spoilt token): waits for its toast and the footer. */
    public static void failLoadMore(RefreshLayout refresh, String toast) throws Exception {
        // The real token is saved so it can be put back once the refused request has been seen,
        // and later calls in the test still succeed.
        String token = MAppliction.userToken;
        MAppliction.userToken = "spoilt";
        refresh.autoLoadMore();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // One more second on the looper's clock lets the footer's delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MAppliction.userToken = token;
    }

    /** A plain activity showing the fragments, as MainActivity hosts its tabs. */
    public static FragmentActivity host(Fragment... fragments) {
        // setup takes the activity through create, start and resume. commitNow then attaches each
        // fragment before the next one is added.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment fragment : fragments) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        return activity;
    }

    /** Logs in with an SMS code, as LoginActivity does, and waits for the stored session. */
    public static void login(String phone) throws Exception {
        server();
        // Clearing currentUser first makes the final wait see this login and not a session left
        // from earlier.
        MAppliction.currentUser = null;
        AppSdk.init(RuntimeEnvironment.getApplication()); // the app logs in only once the privacy policy is agreed
        LoginPresenter presenter = new LoginPresenter();
        presenter.sendVerifyCode(phone);
        // The code is read back from the server, which records the code it would have texted to
        // the phone.
        waitUntil(() -> server.smsCode(phone) != null);
        presenter.loginByPhone(phone, server.smsCode(phone));
        waitUntil(() -> MAppliction.currentUser != null);
    }

    /** Builds and shows the screen, as Android does when it is started; reset destroys it. */
    public static <T extends Activity> T screen(Class<T> type, Intent intent) {
        System.out.println("screen: " + type.getSimpleName());
        built.add(Robolectric.buildActivity(type, intent).setup());
        return type.cast(built.get(built.size() - 1).get());
    }

    /** Forgets the screens, the session, the audio player and the app's registration on the bus, for the next test. */
    public static void reset() {
        for (ActivityController<?> controller : built) {
            controller.pause().stop().destroy(); // off the bus, which outlives the test
        }
        built.clear();
        MAppliction.userToken = null;
        MAppliction.userId = null;
        MAppliction.currentUser = null;
        MediaController.instance = null;
        Player.instance = null;
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        // FileProvider keeps its roots for the process, but each test has its own data folder.
        try {
            // Reflection reaches FileProvider's private static field. If the field cannot be found
            // or read, the exception is rethrown, so every reset fails instead of keeping the old
            // roots.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
