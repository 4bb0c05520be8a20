/*
 * Tests the profile screen of a logged-in user: the fields it shows, nickname editing with its
 * checks, logout, and account deletion. confirm taps the positive button of the latest
 * AlertDialog. assertLoggedOutToSplash checks that the splash screen starts, this screen finishes,
 * the current user is cleared and the stored token is empty. The deletion test then starts a
 * LoginPresenter with the old token to show that the server rejects it and the local login is
 * wiped.
 */
package org.yy.link.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.enter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.SplashActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.user.api.bean.User;

import unnamed.LoginPresenter;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    UserInfoActivity open(String phone) throws Exception {
        Harness.login(phone);
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertLoggedOutToSplash(UserInfoActivity activity) {
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(MAppliction.currentUser);
        assertEquals("", Prefs.getString("user_token"));
    }

    @Test
    public void showsTheUserAndEditsTheNickname() throws Exception {
        UserInfoActivity activity = open("13700000021");
        User user = MAppliction.currentUser;
        assertEquals(user.nickName, text(activity, R.id.nicknameTextView));
        assertEquals(user.userId, text(activity, R.id.userIdTextView));

        activity.findViewById(R.id.nicknameLayout).performClick();
        // An empty name is refused.
        enter("");
        assertTrue(LoginActivityTest.toasted(2131624089));
        // Twenty-one characters are refused for length.
        enter("一二三四五六七八九十一二三四五六七八九十一");
        assertTrue(LoginActivityTest.toasted(2131624088));
        enter("新的名字");
        // The accepted name goes through the server, so its success toast is awaited before the
        // view and MAppliction are checked.
        Harness.waitUntil(() -> LoginActivityTest.toasted(2131624076));
        assertEquals("新的名字", text(activity, R.id.nicknameTextView));
        assertEquals("新的名字", MAppliction.currentUser.nickName);
    }

    @Test
    public void logsOut() throws Exception {
        UserInfoActivity activity = open("13700000022");
        activity.findViewById(R.id.logoutButton).performClick();
        confirm();
        assertLoggedOutToSplash(activity);
    }

    @Test
    public void deletesTheAccountThenLogsOut() throws Exception {
        UserInfoActivity activity = open("13700000023");
        String token = MAppliction.userToken;
        // Tapping backButton asks for confirmation, and confirming deletes the account.
        activity.findViewById(R.id.backButton).performClick();
        confirm();
        Harness.waitUntil(activity::isFinishing);
        assertLoggedOutToSplash(activity);

        MAppliction.userToken = token; // the server no longer knows it
        // A LoginPresenter started with the deleted account's token must end with both the stored
        // and the in-memory token cleared.
        new LoginPresenter().start();
        Harness.waitUntil(() -> Prefs.getString("user_token").isEmpty() && MAppliction.userToken == null);
    }
}
