/*
 * Checks that the intent built by BrowserActivity.start, once used to create the activity, makes
 * its WebView load exactly the given address. The intent is taken from the application's recorded
 * starts, so nothing is actually launched.
 */
package org.yy.link.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void startedWithALinkItLoadsThatPage() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserActivity.start(app, "https://app.example/public/user_protocol.html");
        Intent started = shadowOf(app).getNextStartedActivity();

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();

        assertEquals("https://app.example/public/user_protocol.html",
                shadowOf(activity.binding.webview).getLastLoadedUrl());
    }
}
