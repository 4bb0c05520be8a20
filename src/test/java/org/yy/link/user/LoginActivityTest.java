/*
 * Exercises the login screen under Robolectric: SMS-code login with its phone and agreement
 * checks, a failed send while the server is down, and WeChat login finished by feeding an auth
 * reply into WXEntryActivity. Success is judged by assertMainOpened, which expects the main screen
 * to start and the login screen to finish, and by the token and user id found in Prefs and
 * MAppliction. toasted compares the latest toast with a string resource and is reused by
 * UserInfoActivityTest. tearDown brings the server back up before resetting, because one test
 * takes it down.
 */
package org.yy.link.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.MainActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.wxapi.WXEntryActivity;

import unnamed.AppSdk;
import unnamed.Prefs;
import unnamed.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppSdk.init(RuntimeEnvironment.getApplication()); // the login screen opens only once the privacy policy is agreed
    }

    @After
    public void tearDown() {
        Harness.serverUp(true);
        Harness.reset();
    }

    /**
     * True only while the most recent toast matches, so callers poll it with waitUntil when the
     * reply arrives asynchronously.
     */
    static boolean toasted(int res) {
        return ToastUtil.getString(res).equals(ShadowToast.getTextOfLatestToast());
    }

    static void assertMainOpened(LoginActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked once;
        // if nothing was started it returns null and the next line fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logsInWithTheSmsCodeOnceTheAgreementIsTicked() throws Exception {
        String phone = "13700000011";
        Harness.server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits: the send button stays disabled until the number is complete.
        activity.binding.etPhone.setText("1370000001");
        assertFalse(activity.binding.btnSendCode.isEnabled());
        activity.binding.etPhone.setText(phone);
        activity.binding.btnSendCode.performClick();
        Harness.waitUntil(() -> toasted(2131624148));
        // Right after a successful send the button becomes a countdown and stays disabled while it
        // runs.
        assertEquals("59s", activity.binding.btnSendCode.getText().toString());
        assertFalse(activity.binding.btnSendCode.isEnabled());

        String code = Harness.server().smsCode(phone);
        activity.binding.etCode.setText(code);
        // Before the agreement is ticked, completing is refused at once, with no wait needed.
        activity.binding.btnComplete.performClick();
        assertTrue(toasted(2131624080));
        activity.binding.checkbox.setChecked(true);
        // A code certain to differ from the real one; the server rejects it and the screen stays
        // open.
        activity.binding.etCode.setText("000000".equals(code) ? "111111" : "000000");
        activity.binding.btnComplete.performClick();
        Harness.waitUntil(() -> toasted(2131624001));
        assertFalse(activity.isFinishing());

        activity.binding.etCode.setText(code);
        activity.binding.btnComplete.performClick();
        Harness.waitUntil(() -> toasted(2131624067));
        assertMainOpened(activity);
        // Login stores the token in Prefs and copies the user id into MAppliction.
        assertEquals(MAppliction.currentUser.token, Prefs.getString("user_token"));
        assertEquals(MAppliction.currentUser.userId, MAppliction.userId);
    }

    @Test
    public void aFailedSendLetsTheCodeBeAskedAgain() throws Exception {
        // With the server down the send fails, no countdown starts, and the button returns to its
        // original label and stays enabled.
        Harness.serverUp(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.etPhone.setText("13700000012");
        activity.binding.btnSendCode.performClick();
        Harness.waitUntil(() -> toasted(2131624146));
        assertTrue(activity.binding.btnSendCode.isEnabled());
        assertEquals(ToastUtil.getString(2131624145), activity.binding.btnSendCode.getText().toString());
    }

    @Test
    public void logsInWithWeChatsAuthReply() throws Exception {
        Harness.server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.checkbox.setChecked(true);
        activity.binding.btnWechatLogin.performClick();
        assertTrue(toasted(2131624265)); // no WeChat app here

        // Builds the reply the WeChat SDK would deliver, carrying an auth code, and packs it into
        // intent extras.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-11";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        // Without the WeChat app the SDK refuses the intent ("intent not from weixin msg"), so
        // the reply also goes to onResp, as handleIntent would hand it on.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().onResp(resp);
        Harness.waitUntil(() -> toasted(2131624067));
        assertMainOpened(activity);
        // WeChat login also stores the user id in Prefs.
        assertEquals(MAppliction.currentUser.userId, Prefs.getString("user_id"));
    }
}
