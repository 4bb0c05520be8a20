/*
 * Drives the app's start path end to end under Robolectric: the application's onCreate, the
 * SplashActivity privacy dialog and login check, and the hand-off to MainActivity or
 * LoginActivity. Each test seeds stored state through Harness.login and Prefs, reruns onCreate
 * with startApp, then follows each started intent with next. tearDown puts the server back up,
 * clears the AdManager singleton and resets Harness, so no test sees another's user, ads or
 * preferences.
 */
package org.yy.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.yy.link.base.MAppliction;
import org.yy.link.user.LoginActivity;
import org.yy.link.view.refreshlayout.Header;
import org.yy.link.web.BrowserActivity;

import unnamed.AdManager;
import unnamed.CategoryStore;
import unnamed.ErrorCallback;
import unnamed.Prefs;

/** The app run from its launcher, as Robolectric starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Harness.serverUp(true);
        AdManager.instance = null;
        Harness.reset();
    }

    /** The process starts anew on what is stored now (Robolectric made the app before the test). */
    void startApp() {
        // onCreate runs a second time on the same application object, so the EventBus registration
        // from the earlier run is dropped first; EventBus rejects a subscriber that registers
        // twice.
        EventBus.getDefault().unregister(app);
        app.onCreate();
    }

    /** The launcher, then the screen it opened. */
    static Activity next(Activity from) throws Exception {
        // The start may follow asynchronous work, so this pumps until the shadow records an
        // intent; peek leaves it queued and the get on the next line takes it.
        LinksTesting.pump(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded by name from the intent's component, so the returned screen has the
        // type the launcher chose and the tests can check it with instanceof.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Harness.screen(type, intent);
    }

    @Test
    public void aStoredUserGoesFromTheLauncherThroughTheSplashToMainActivity() throws Exception {
        // A stored user who has already agreed to privacy goes straight on: the splash starts
        // MainActivity and finishes itself.
        Harness.login("13700000051");
        Prefs.putBoolean("agree_privacy", true);
        startApp();
        SplashActivity splash = Harness.screen(SplashActivity.class, null);
        assertTrue(next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theStartReadsWhatIsStoredAndChecksTheLoginOnceAgreed() throws Exception {
        Harness.login("13700000052");
        String userId = MAppliction.userId;
        // The stored "to_file" value is read at start into CategoryStore.
        Prefs.putString("to_file", "甲");
        startApp();
        assertEquals("甲", CategoryStore.getInstance().category);
        // With agree_privacy unset the start makes no login check, so no loader exists yet.
        assertNull(app.loader); // privacy not agreed: no check

        Prefs.putBoolean("agree_privacy", true);
        // Clearing currentUser makes the wait below prove that the check fetched the user again.
        MAppliction.currentUser = null;
        startApp();
        // Right after start the login state is 2 while the check waits; once the user and ad
        // config arrive it is 0.
        assertEquals(2, app.getLoginState());
        Harness.waitUntil(() -> MAppliction.currentUser != null && AdManager.getInstance().config != null);
        assertEquals(userId, MAppliction.currentUser.userId);
        assertEquals(0, app.getLoginState());
        // These lines confirm onCreate also set up LoadSir's ErrorCallback and the
        // SmartRefreshLayout defaults: a refresh layout attached to an activity gets Header and
        // ClassicsFooter without the test setting either.
        LoadSir.getDefault().register(new View(app)).showCallback(ErrorCallback.class);
        SmartRefreshLayout refresh = new SmartRefreshLayout(app);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(refresh);
        assertTrue(refresh.getRefreshHeader() instanceof Header);
        assertTrue(refresh.getRefreshFooter() instanceof ClassicsFooter);
    }

    @Test
    public void theFirstRunAsksForPrivacyThenWithNoStoredUserOpensLogin() throws Exception {
        // No login here, so there is no stored user and nothing has been agreed yet.
        Harness.server();
        SplashActivity splash = Harness.screen(SplashActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Retry stays hidden while the privacy dialog waits for an answer.
        assertEquals(View.GONE, splash.binding.btnRetry.getVisibility());
        privacy.findViewById(R.id.tv_privacy).performClick();
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // Cancel finishes the splash and stores no agreement, so the next splash shows the dialog
        // again.
        privacy.findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(Prefs.getBoolean("agree_privacy"));

        splash = Harness.screen(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(Prefs.getBoolean("agree_privacy"));
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void aNetworkFailureShowsRetryWhichChecksAgain() throws Exception {
        Harness.login("13700000053");
        Prefs.putBoolean("agree_privacy", true);
        // The server is down before start, so the start-time check fails and the splash shows
        // retry instead of the progress bar.
        Harness.serverUp(false);
        startApp();
        SplashActivity splash = Harness.screen(SplashActivity.class, null);
        Harness.waitUntil(() -> splash.binding.btnRetry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.binding.progressBar.getVisibility());

        Harness.serverUp(true);
        app.loader = null;
        // Retry shows the progress bar at once, and with the server back up the check passes and
        // MainActivity starts.
        splash.binding.btnRetry.performClick();
        assertEquals(View.VISIBLE, splash.binding.progressBar.getVisibility());
        assertTrue(next(splash) instanceof MainActivity);
    }
}
