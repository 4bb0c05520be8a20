/*
 * Covers bghandle's TransparentActivity and ClipTipActivity, which read the clipboard when started
 * and save the link: an empty clipboard, a new link, the same link again, a save through the
 * folder dialog, the notification screen's longer wait, and a failed save. copy sets the
 * clipboard, open starts a screen and advances the main looper, and waitForToast polls for the
 * expected message. Each test logs in its own phone number so saved links never collide.
 */
package org.yy.link.bghandle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;

import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppUtils.toast = null;
        Harness.reset();
    }

    private void copy(String text) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** Starts the screen as FloatService does and lets it read the clipboard. */
    private void open(Class<? extends Activity> screen, boolean showFile, long delayMs) {
        Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("show_file", showFile)).setup();
        // delayMs covers the screen's wait before reading the clipboard: 100 ms for
        // TransparentActivity, 2000 ms for ClipTipActivity.
        ShadowLooper.idleMainLooper(delayMs, TimeUnit.MILLISECONDS);
    }

    private void waitForToast(int res) throws Exception {
        // Polled because the toast comes only after the asynchronous save answers.
        Harness.waitUntil(() -> app.getString(res).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyThenSavedThenAlreadySaved() throws Exception {
        Harness.login("13600000021");
        // An empty clipboard gives the plaese_copy_url toast and nothing is saved.
        copy("");
        open(TransparentActivity.class, false, 100);
        waitForToast(R.string.plaese_copy_url);

        copy("https://a.example/1");
        open(TransparentActivity.class, false, 100);
        waitForToast(R.string.save_success);

        // The clipboard still holds the link saved just before, so this start reports
        // is_link_save.
        open(TransparentActivity.class, false, 100);
        waitForToast(R.string.is_link_save);
    }

    @Test
    public void showFileSavesThroughTheFolderDialog() throws Exception {
        Harness.login("13600000022");
        copy("https://a.example/2");
        open(TransparentActivity.class, true, 100);

        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)).performClick();

        waitForToast(R.string.save_success);
    }

    @Test
    public void theNotificationScreenSavesTooAfterTwoSeconds() throws Exception {
        Harness.login("13600000023");
        copy("https://a.example/3");
        open(ClipTipActivity.class, false, 2000);

        waitForToast(R.string.save_success);
    }

    @Test
    public void aFailedSaveForgetsTheLinkSoItCanBeTriedAgain() throws Exception {
        // No user is logged in, so the save fails; last_add_link is then reset to "" so the same
        // link is not taken as already saved next time.
        Harness.server();
        copy("https://a.example/4");
        open(TransparentActivity.class, false, 100);

        waitForToast(R.string.failed);
        assertEquals("", Prefs.getString("last_add_link"));
    }
}
