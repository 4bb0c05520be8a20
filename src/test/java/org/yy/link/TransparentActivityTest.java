/*
 * Checks that TransparentActivity, started for a logged-in user with a link on the clipboard,
 * saves that link and toasts add_success.
 */
package org.yy.link;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void savesTheCopiedLinkWhenStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Harness.login("13600000031");
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "https://a.example/5"));

        Robolectric.buildActivity(TransparentActivity.class).setup();
        // Idling 100 ms lets the clipboard read run; the save answers asynchronously, so the toast
        // is then polled for.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        Harness.waitUntil(() -> app.getString(R.string.add_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
