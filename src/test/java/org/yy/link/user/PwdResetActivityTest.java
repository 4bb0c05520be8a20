/*
 * Walks the password-reset screen for a logged-in phone. The code is requested through the captcha
 * dialog with RegisterActivityTest.sendCode and then submitted, after which the result text must
 * replace the input form and show an eight-character new password. A second tap on the same submit
 * button then closes the screen.
 */
package org.yy.link.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;

@RunWith(RobolectricTestRunner.class)
public class PwdResetActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void resetsThePasswordWithTheSmsCodeAndShowsTheNewOne() throws Exception {
        String phone = "13900000052";
        Harness.login(phone);
        PwdResetActivity activity = Robolectric.buildActivity(PwdResetActivity.class).setup().get();
        activity.binding.phoneInput.setText(phone);
        activity.binding.sendCodeButton.performClick();
        String code = RegisterActivityTest.sendCode(phone);
        activity.binding.captchaInput.setText(code);
        activity.binding.submitButton.performClick();
        Harness.waitUntil(() -> activity.binding.resultText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.inputLayout.getVisibility());
        // \w{8} requires exactly eight word characters after the label, so any generated password
        // of that length passes.
        assertTrue(activity.binding.resultText.getText().toString().matches("新密码：\\w{8}"));
        activity.binding.submitButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
