/*
 * Tests FloatService, a foreground service that keeps a floating button on screen through its
 * WindowController. The first test checks the attached button and the notification's full-screen
 * intent. It then follows a tap through to the save screen: the service is restarted with
 * key_action "add", and that intent is delivered by hand to open TransparentActivity. The second
 * test checks that a request nothing answers shows the background tip. Window changes are posted,
 * so the main looper is idled explicitly after each step.
 */
package org.yy.link.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.yy.link.bghandle.ClipTipActivity;
import org.yy.link.bghandle.TransparentActivity;

import java.util.concurrent.TimeUnit;

import unnamed.WindowController;

@RunWith(RobolectricTestRunner.class)
public class FloatServiceTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theButtonIsOnScreenAndATapOpensTheSaveScreenWhichAnswers() {
        // Creates the service and sends one start with flags 0 and start id 1.
        ServiceController<FloatService> controller = Robolectric.buildService(FloatService.class).create().startCommand(0, 1);
        FloatService service = controller.get();
        // The button is attached by a posted message, so the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        FloatView button = service.windowController.floatView;
        assertTrue(button.isAttachedToWindow());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(ClipTipActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());

        button.performClick();
        Intent add = shadowOf(app).getNextStartedService();
        assertEquals("add", add.getStringExtra("key_action"));
        // Robolectric records started services but never delivers them, so the "add" intent is
        // passed to onStartCommand by hand.
        service.onStartCommand(add, 0, 2);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), open.getComponent().getClassName());
        // The default in this lookup is true, so false means the extra was set to false
        // explicitly.
        assertFalse(open.getBooleanExtra("show_file", true));
        Robolectric.buildActivity(TransparentActivity.class, open).create();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The looper is run three seconds past TransparentActivity's creation; a null tipView
        // means its answer arrived and no tip was shown.
        assertNull(service.windowController.tipView);

        controller.destroy();
        ShadowLooper.idleMainLooper();
        // Destroying the service removes the button from the window.
        assertFalse(button.isAttachedToWindow());
    }

    @Test
    public void aRequestNothingAnswersShowsTheBackgroundTip() {
        WindowController windows = Robolectric.buildService(FloatService.class).create().get().windowController;

        windows.request(true);
        // With no screen answering, running the looper three seconds attaches the tip view.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(windows.tipView.isAttachedToWindow());
    }
}
