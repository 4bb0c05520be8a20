/*
 * Tests the settings fragment inside a plain host activity. It covers the account card and buy
 * button, the VIP text driven by AuthEvent posts on the default EventBus, the service, rate,
 * about, site and share rows, the update row against the harness server, and the floating-window
 * switch. Each test must call show() first, because show() sets activity, which next() and every
 * intent check read. tearDown restores the time zone one test changes, clears the static
 * UpdateManager.instance and resets the harness.
 */
package org.yy.link.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.buy.BuyActivity;
import org.yy.link.fw.FloatService;
import org.yy.link.user.LoginActivity;
import org.yy.link.user.UserInfoActivity;
import org.yy.link.user.api.bean.User;
import org.yy.link.view.HListPopupView;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import unnamed.AuthEvent;
import unnamed.Prefs;
import unnamed.UpdateManager;

/** SettingFragment in a plain activity; the tab itself is MainActivity's. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    Application app = RuntimeEnvironment.getApplication();
    Activity activity;
    /**
     * Captured when the test object is built, so tearDown can undo the zone a test sets.
     */
    TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Without this, the update state left by one test would carry over into the next through
        // the static instance.
        UpdateManager.instance = null;
        Harness.reset();
    }

    /**
     * Creates a new fragment each time and keeps its host activity for next() and the intent
     * checks.
     */
    private SettingFragment show() {
        SettingFragment fragment = new SettingFragment();
        activity = Harness.host(fragment);
        return fragment;
    }

    /**
     * Reads the class name of the next activity the host started. If nothing was started,
     * getNextStartedActivity returns null and this throws, failing the test.
     */
    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCardAndBuyOpenLoginUntilSignedInThenProfileAndBuy() throws Exception {
        SettingFragment fragment = show();
        // While signed out, the name line shows the login prompt, and both the card and the buy
        // button lead to LoginActivity.
        assertEquals(app.getString(R.string.login_tip), fragment.binding.tvUserName.getText().toString());
        fragment.binding.titleBg.performClick();
        assertEquals(LoginActivity.class.getName(), next());
        fragment.binding.btnBuy.performClick();
        assertEquals(LoginActivity.class.getName(), next());

        // After login, the same views lead to the profile and the buy screen without the fragment
        // being re-created.
        Harness.login("13600000041");
        fragment.binding.titleBg.performClick();
        assertEquals(UserInfoActivity.class.getName(), next());
        fragment.binding.btnBuy.performClick();
        assertEquals(BuyActivity.class.getName(), next());
    }

    @Test
    public void theVipTextFollowsTheExpiry() {
        // Shanghai is UTC+8, so an expiry at 20:00 UTC falls on the next calendar day locally; the
        // text must show that later day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SettingFragment fragment = show();
        User user = new User();
        user.expire_time = "2027-01-01T20:00:00.000Z";
        // The assertion right after the post relies on the fragment receiving the event on the
        // posting thread.
        EventBus.getDefault().post(new AuthEvent(0, user));
        assertEquals("会员有效期至2027/01/02", fragment.binding.tvUserDes.getText().toString());
        assertTrue(fragment.binding.ivVip.isSelected());

        // The same user object is reposted with changed flags. With forever set, the forever text
        // shows; once expire is also set, the expired text wins and the VIP icon is deselected.
        user.forever = true;
        EventBus.getDefault().post(new AuthEvent(0, user));
        assertEquals(app.getString(R.string.vip_forever_tip), fragment.binding.tvUserDes.getText().toString());
        user.expire = true;
        EventBus.getDefault().post(new AuthEvent(0, user));
        assertEquals(app.getString(R.string.vip_expired_tip), fragment.binding.tvUserDes.getText().toString());
        assertFalse(fragment.binding.ivVip.isSelected());
    }

    @Test
    public void serviceRateShareAboutAndSiteRows() {
        SettingFragment fragment = show();
        fragment.binding.itemService.performClick();
        // The service row opens a dialog; its WeChat button must copy the service id to the
        // clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat).performClick();
        assertEquals("yylink_service", app.getSystemService(ClipboardManager.class).getPrimaryClip()
                .getItemAt(0).getText().toString());

        fragment.binding.itemRate.performClick();
        assertEquals("market://details?id=org.yy.link", shadowOf(activity).getNextStartedActivity().getDataString());
        fragment.binding.itemAbout.performClick();
        assertEquals(AboutActivity.class.getName(), next());
        fragment.binding.itemGuanwang.performClick();
        assertEquals("https://app.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        fragment.binding.itemShare.performClick();
        RecyclerView items = ((HListPopupView) fragment.promoPopup.getContentView()).recyclerView;
        // No window lays out the popup list here, so it is measured and laid out by hand to create
        // item views that can be clicked.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 300);
        // The third share target starts a chooser wrapping a text intent; that text must end with
        // the site address.
        items.getChildAt(2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/"));
        // With the popup open again, back must be consumed by the fragment and must close the
        // popup.
        fragment.binding.itemShare.performClick();
        assertTrue(fragment.onBackPressed());
        assertFalse(fragment.promoPopup.isShowing());
    }

    @Test
    public void theUpdateRowChecksFailsDownloadsAndInstalls() throws Exception {
        SettingFragment fragment = show();
        File apk = File.createTempFile("link", ".apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        // The first check names a file the server does not serve, so the download fails and the
        // row must end on the fail text.
        Harness.server().setLatestVersion(33, "missing.apk", "new");
        fragment.binding.updateBtn.performClick();
        // The checking text must appear at once on click, before any answer arrives.
        assertEquals(app.getString(R.string.checking), fragment.binding.updateTV.getText().toString());
        Harness.waitUntil(() -> app.getString(R.string.check_fail).equals(fragment.binding.updateTV.getText().toString()));

        // Now the server serves the file, so the check ends on the checked text. A further click
        // must install through a content URI with the app's provider authority.
        Harness.server().serveFile("app-33.apk", apk);
        Harness.server().setLatestVersion(33, "app-33.apk", "new");
        fragment.binding.updateBtn.performClick();
        Harness.waitUntil(() -> app.getString(R.string.checked).equals(fragment.binding.updateTV.getText().toString()));
        fragment.binding.updateBtn.performClick();
        assertEquals("org.yy.link.provider", shadowOf(activity).getNextStartedActivity().getData().getAuthority());
    }

    @Test
    public void theFloatSwitchAsksForThePermissionThenStartsAndStopsTheService() {
        // Without overlay permission, turning the switch on asks through a dialog whose OK opens
        // the system overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        SettingFragment fragment = show();
        fragment.binding.switchFloat.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // The result is fed in directly while the permission is still denied. This must toast,
        // leave the switch off and keep float_open false.
        fragment.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.no_permission_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.binding.switchFloat.isOpened());
        assertFalse(Prefs.getBoolean("float_open"));

        // With the permission granted, one click starts FloatService and sets float_open; a second
        // click stops the service.
        ShadowSettings.setCanDrawOverlays(true);
        fragment.binding.switchFloat.performClick();
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(Prefs.getBoolean("float_open"));
        fragment.binding.switchFloat.performClick();
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
