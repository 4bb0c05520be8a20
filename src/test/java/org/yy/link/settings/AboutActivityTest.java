/*
 * Opens the about screen and checks the version label it shows. It also checks that tapping the
 * privacy row starts BrowserActivity with the privacy page under the "url" extra.
 */
package org.yy.link.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.web.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensThePrivacyPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // The version text is already set by setup, and the shadow records the started intent, so
        // clicking first and asserting afterwards is enough.
        activity.binding.privacy.performClick();

        assertEquals("当前版本 3.2", activity.binding.versionTV.getText().toString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://app.example/public/privacy.html", started.getStringExtra("url"));
    }
}
