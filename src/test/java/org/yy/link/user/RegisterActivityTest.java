/*
 * Registers a new phone under Robolectric. The send button opens a captcha dialog, and sendCode
 * confirms that dialog and polls the test server for the fresh code. The form is then submitted
 * three times: first without agreeing, then with a wrong code, and last with the right one.
 * AppSdk.init runs first so that the screen can open, and PwdResetActivityTest reuses sendCode.
 */
package org.yy.link.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;

import unnamed.AppSdk;
import unnamed.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        AppSdk.init(RuntimeEnvironment.getApplication()); // the register screen opens only once the privacy policy is agreed
    }

    @After
    public void tearDown() {
        Harness.reset();
    }

    /** Confirms the CaptchaDialog shown last and waits for the new SMS code the server sent. */
    static String sendCode(String phone) throws Exception {
        // Remembers the code already on record, which may be null for a phone never sent one, so a
        // stale code is not mistaken for the new one.
        String before = Harness.server().smsCode(phone);
        Dialog captcha = ShadowDialog.getLatestDialog();
        captcha.findViewById(R.id.btn_ok).performClick();
        // Waits for a non-null code that differs from the previous one.
        Harness.waitUntil(() -> Harness.server().smsCode(phone) != null
                && !Harness.server().smsCode(phone).equals(before));
        return Harness.server().smsCode(phone);
    }

    @Test
    public void registersWithTheSmsCodeAndLogsIn() throws Exception {
        Harness.server();
        String phone = "13900000051";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.phoneInput.setText(phone);
        activity.binding.sendCodeButton.performClick();
        String code = sendCode(phone);
        // The countdown starts only after the send succeeds, so it is polled rather than asserted.
        Harness.waitUntil(() -> "59s".equals(activity.binding.sendCodeButton.getText().toString()));
        activity.binding.captchaInput.setText("000000".equals(code) ? "111111" : "000000");
        activity.binding.passwordInput.setText("pw123456");
        activity.binding.passwordRepeatInput.setText("pw123456");
        activity.binding.registerButton.performClick();
        // With the agreement unticked, registration stops at once with a toast.
        assertEquals(ToastUtil.getString(2131558551), ShadowToast.getTextOfLatestToast());

        activity.binding.agreeCheckBox.setChecked(true);
        activity.binding.registerButton.performClick(); // a wrong code: refused, the form stays
        // The loading dialog closing marks the server's answer, and the activity must still be
        // open.
        Harness.waitUntil(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.binding.captchaInput.setText(code);
        activity.binding.registerButton.performClick();
        Harness.waitUntil(activity::isFinishing);
        assertEquals(phone, MAppliction.currentUser.phone);
        assertTrue(MAppliction.userToken.length() > 0);
    }
}
