/*
 * Checks the app's checkLogin against three answers from the server: a valid token brings
 * currentUser back and state 0; a rejected token clears MAppliction.userToken and the stored
 * user_token, again with state 0; an unreachable server leaves state 1 and toasts network_bad.
 */
package org.yy.link.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;

import unnamed.Prefs;

/** The login check on start: LoginPresenter.start (user/auth) and the app's login state. */
@RunWith(RobolectricTestRunner.class)
public class MApplictionTest {

    @After
    public void tearDown() {
        Harness.serverUp(true);
        Harness.reset();
    }

    @Test
    public void loginStateFollowsTheServersAnswerToTheStoredToken() throws Exception {
        MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();
        Harness.login("13800000031");
        String userId = MAppliction.userId;
        // Clearing currentUser makes the wait prove that the check fetched the user again.
        MAppliction.currentUser = null;
        app.checkLogin();
        assertEquals(2, app.getLoginState());
        Harness.waitUntil(() -> MAppliction.currentUser != null);
        assertEquals(userId, MAppliction.currentUser.userId);
        assertEquals(0, app.getLoginState());

        // A token the server does not know is rejected and wiped from memory and preferences.
        MAppliction.userToken = "stale";
        app.checkLogin();
        Harness.waitUntil(() -> Prefs.getString("user_token").isEmpty());
        assertNull(MAppliction.userToken);
        assertEquals(0, app.getLoginState());

        // The second check wiped the token, so the offline check gets a token and userId set by
        // hand.
        MAppliction.userToken = "any";
        MAppliction.userId = userId;
        Harness.serverUp(false);
        app.loader = null;
        app.checkLogin();
        Harness.waitUntil(() -> app.getLoginState() == 1);
        assertEquals(app.getString(R.string.network_bad), ShadowToast.getTextOfLatestToast());
    }
}
