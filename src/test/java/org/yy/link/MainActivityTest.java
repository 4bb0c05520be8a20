/*
 * Robolectric tests of MainActivity, built after AdManager.init has loaded its config, as it is
 * when the splash opens it, and against StubServer. Tests seed data through the app's own classes,
 * open the screen with open() and wait with LinksTesting.pump, whose looper clock advances.
 * tearDown destroys every opened activity, switches the server back on and clears the AdManager,
 * UpdateManager and Harness statics, so nothing carries into the next test. shows lays the window
 * out afresh and counts only visible text. exits traps System.exit, so the back-to-leave paths can
 * be asserted.
 */
package org.yy.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.pump;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.SeekBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.yy.link.base.MAppliction;
import org.yy.link.bean.Pwd;
import org.yy.link.explore.ExploreSeed;
import org.yy.link.explore.rss.RssActivity;
import org.yy.link.explore.rss.RssActivityTest;
import org.yy.link.star.AllFragment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdEvent;
import unnamed.AdManager;
import unnamed.AuthEvent;
import unnamed.ExitDialog;
import unnamed.IndexedTarget;
import unnamed.InstallRequest;
import unnamed.Player;
import unnamed.Prefs;
import unnamed.PwdRepository;
import unnamed.TipDialog;
import unnamed.UpdateManager;

/** MainActivity as the splash opens it, against the server and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();
    /**
     * Every MainActivity built by open(), for tearDown to destroy.
     */
    List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy(); // off the bus, which outlives the test
        }
        // A test that took the server down leaves it down, so it is brought back before the next
        // test.
        Harness.serverUp(true);
        // Clears the update that the install test publishes, so later screens find none to offer.
        Harness.server().setLatestVersion(0, "none", "");
        // Nulling the singletons keeps one test's ad config and update download from reaching the
        // next test.
        AdManager.instance = null;
        UpdateManager.instance = null;
        Harness.reset();
    }

    /** MainActivity once the ad slots are known (the splash has run AdManager.init). */
    ActivityController<MainActivity> open() throws Exception {
        // Waiting for the config means MainActivity's ad setup sees the slots, as it does after
        // the splash.
        AdManager.init(app);
        Harness.waitUntil(() -> AdManager.getInstance().config != null);
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        return opened.get(opened.size() - 1);
    }

    /** Whether the screen shows text, laid out afresh (hidden tabs are skipped). */
    static boolean shows(MainActivity main, String text) {
        View root = main.getWindow().getDecorView();
        // The fixed 1080×1920 pass lays out views changed since the last frame. findViewsWithText
        // does not descend into children that are not VISIBLE, and it matches a case-insensitive
        // substring, so "shared" matches any visible text that contains it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Runs the action with System.exit throwing instead of ending the JVM; answers whether it exited. */
    @SuppressWarnings("removal")
    static boolean exits(Runnable action) {
        // The previous manager is restored in finally, so later tests get normal exit behaviour
        // even if the action throws something else.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit now throws instead of ending the JVM, and the status goes into the
                // message.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Finishing without a SecurityException means no exit was attempted. Any
            // SecurityException counts as an exit here, whatever its cause.
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void theFourTabsShowTheirContentFromTheServerAndTheLastComesBackAfterRecreation() throws Exception {
        ExploreSeed.followedFolder("13700000061", "13700000062");
        LinksTesting.link("未分类", "https://a.example/1", "Saved link");
        Pwd pwd = new Pwd();
        pwd.title = "Vault entry";
        Object[] added = new Object[1];
        new PwdRepository().addPassword(pwd, LinksTesting.callback(added));
        Harness.waitUntil(() -> added[0] != null);
        // Marked known so that MainActivity does not open TipDialog on start. The tip test leaves
        // it unset in order to see the dialog.
        Prefs.putBoolean("tip_known", true);

        ActivityController<MainActivity> controller = open();
        MainActivity main = controller.get();
        pump(() -> shows(main, "Saved link"));
        main.binding.pwdTab.performClick();
        // Also waiting for the links text to disappear checks that the first tab was hidden, not
        // only that the vault tab was added.
        pump(() -> shows(main, "Vault entry") && !shows(main, "Saved link"));
        main.binding.exploreTab.performClick();
        pump(() -> shows(main, "shared"));
        main.binding.settingsTab.performClick();
        String name = MAppliction.currentUser.nickName;
        pump(() -> shows(main, name));
        assertTrue(main.binding.settingsTab.isSelected());
        assertFalse(main.binding.examTab.isSelected());

        // recreate destroys the activity and rebuilds it from saved state. The settings tab stays
        // selected and the links tab stays hidden, and controller.get() now returns the new
        // instance.
        controller.recreate();
        assertTrue(controller.get().binding.settingsTab.isSelected());
        pump(() -> shows(controller.get(), name) && !shows(controller.get(), "Saved link"));
    }

    @Test
    public void backAsksBeforeLeavingAndASecondBackOrOkLeaves() throws Exception {
        Harness.login("13700000063");
        Prefs.putBoolean("tip_known", true);
        MainActivity main = open().get();
        // The links tab is looked up by the tag MainActivity adds it under.
        AllFragment links = (AllFragment) main.fragmentManager.findFragmentByTag("tag_fragment_star");
        links.binding.moreButton.performClick();
        main.onBackPressed(); // only closes the open menu
        assertEquals(View.GONE, links.binding.groupMore.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        // With no menu open, back on the main screen opens ExitDialog instead of finishing.
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, exit.findViewById(R.id.layout_close).getVisibility()); // no ad on the stand-in
        exit.findViewById(R.id.btn_cancel).performClick();
        // Cancel only dismisses the dialog; the next back shows the same dialog again.
        assertFalse(exit.isShowing());
        main.onBackPressed();
        assertTrue(exit.isShowing());
        // A back while the exit dialog is showing leaves the app.
        assertTrue(exits(main::onBackPressed));
        assertTrue(main.isFinishing());

        // A fresh screen, to check that OK in the exit dialog also leaves.
        MainActivity other = open().get();
        other.onBackPressed();
        assertTrue(exits(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick()));
        assertTrue(other.isFinishing());
    }

    @Test
    public void theTipShowsOnStartAnAdEventDropsTheAdsAndALogoutCloses() throws Exception {
        Harness.login("13700000064");
        MainActivity main = open().get();
        // Without tip_known, TipDialog is shown on start.
        pump(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // A logged-in user with ads on gets both the exit and the interstitial ads loaded.
        assertTrue(main.exitAd != null && main.interstitialAd != null);
        // AdEvent(0), the event UserManager.clear posts, releases both ads.
        EventBus.getDefault().post(new AdEvent(0));
        assertTrue(main.exitAd == null && main.interstitialAd == null);
        // AuthEvent(1) closes the screen.
        EventBus.getDefault().post(new AuthEvent(1));
        assertTrue(main.isFinishing());
    }

    /**
     * Puts text on the clipboard, which MainActivity checks when it comes to the front.
     */
    static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    /** Brings the screen back to the front and answers the dialog it offers, if any. */
    static Dialog resume(ActivityController<MainActivity> controller) {
        // The dialog record is cleared first, so a null result means the resume offered nothing.
        ShadowDialog.reset();
        // Pausing and resuming runs the resume-time clipboard check again.
        controller.pause().resume();
        // 200 ms on the looper clock, so a delayed dialog can appear.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void copiedTextIsOfferedAddedToTheAddToFolderNotTwiceUnlessTheAddFailed() throws Exception {
        Harness.login("13700000065");
        Prefs.putBoolean("tip_known", true);
        // Copied links are added to MAppliction.category, which the test sets here and lists
        // later.
        MAppliction.category = "甲";
        copy("https://a.example/copied");
        ActivityController<MainActivity> controller = open();
        pump(() -> ShadowDialog.getLatestDialog() != null);
        // The server is taken down before OK, so the add fails and a toast is expected.
        Harness.serverUp(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        pump(() -> app.getString(2131624036).equals(ShadowToast.getTextOfLatestToast()));

        Harness.serverUp(true);
        // After the failed add, the same text is offered again on the next resume, and this time
        // OK succeeds.
        resume(controller).findViewById(R.id.btn_ok).performClick();
        pump(() -> !LinksTesting.links("甲").isEmpty());
        assertEquals("https://a.example/copied", LinksTesting.links("甲").get(0).url);
        assertEquals(app.getString(2131624245), ShadowToast.getTextOfLatestToast());
        // Once added, the same copied text is not offered again.
        assertNull(resume(controller));
    }

    @Test
    public void aDownloadedUpdateAsksOnceADayToInstall() throws Exception {
        File apk = File.createTempFile("link", ".apk");
        // 100 zero bytes are enough, since the file only needs to download.
        Files.write(apk.toPath(), new byte[100]);
        Harness.server().serveFile("app-40.apk", apk);
        // Publishes app-40.apk as the latest version, so MainActivity downloads it and asks to
        // install it.
        Harness.server().setLatestVersion(40, "app-40.apk", "new");
        Prefs.putBoolean("tip_known", true);
        MainActivity main = open().get();
        pump(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an activity for the downloaded file with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());

        ShadowDialog.reset();
        IndexedTarget again = new IndexedTarget(1);
        again.setRequest(new InstallRequest(UpdateManager.getInstance().getDownloadPath()));
        EventBus.getDefault().post(again);
        // The same request posted again on the same day shows no prompt.
        assertNull(ShadowDialog.getLatestDialog());
        // An old update_tip_date counts as an earlier day, so the same request prompts again.
        Prefs.putString("update_tip_date", "2000年01月01日");
        EventBus.getDefault().post(again);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void theMiniPlayerFollowsWhatPlays() throws Exception {
        Prefs.putBoolean("tip_known", true);
        RssActivity feed = RssActivityTest.openFeed();
        // play(feed, 2) starts an episode from the feed. The mini player then shows "Episode
        // 1-Pod", playing, with previous enabled and next disabled.
        Player player = RssActivityTest.play(feed, 2);
        MainActivity main = open().get();
        assertEquals(View.VISIBLE, main.binding.layoutPlayer.getVisibility());
        assertEquals("Episode 1-Pod", main.binding.tvPlayerTitle.getText().toString());
        assertTrue(main.binding.btnPlaySwitch.isSelected());
        assertTrue(main.binding.btnPre.isEnabled());
        assertFalse(main.binding.btnNext.isEnabled());

        // The buffering listener is read from MediaPlayer's private field and called directly, to
        // report 50 percent buffered.
        MediaPlayer media = player.controller.mediaPlayer;
        ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(media, "mOnBufferingUpdateListener")
                .onBufferingUpdate(media, 50);
        // Five seconds of looper time let the progress updates run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // With a 60000 ms duration, 50 percent buffered gives a secondary progress of 30000. Five
        // seconds played shows as 0:05, and the total as 1:00.
        assertEquals(60000, main.binding.sbProgress.getMax());
        assertEquals(30000, main.binding.sbProgress.getSecondaryProgress());
        assertEquals("0:05", main.binding.tvTimeProgress.getText().toString());
        assertEquals("1:00", main.binding.tvTimeTotal.getText().toString());
        // A drag is simulated through the bar's own listener: start tracking, set 40000 ms, then
        // stop tracking, which seeks the player.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(main.binding.sbProgress).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(main.binding.sbProgress);
        main.binding.sbProgress.setProgress(40000);
        drag.onStopTrackingTouch(main.binding.sbProgress);
        shadowOf(Looper.getMainLooper()).idle();
        // The check is at least 40000, because playback may move on after the seek.
        assertTrue(player.getPosition() >= 40000);

        main.binding.btnPlaySwitch.performClick();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getState());
        assertFalse(main.binding.btnPlaySwitch.isSelected());
        main.binding.btnPlaySwitch.performClick();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getState());
        // Previous switches to "Episode 2-Pod", after which next is enabled and previous is not.
        main.binding.btnPre.performClick();
        pump(() -> "Episode 2-Pod".equals(main.binding.tvPlayerTitle.getText().toString()) && main.binding.btnNext.isEnabled());
        assertFalse(main.binding.btnPre.isEnabled());

        // Close hides the mini player, and starting playback again shows it.
        main.binding.btnClose.performClick();
        assertEquals(View.GONE, main.binding.layoutPlayer.getVisibility());
        RssActivityTest.play(feed, 2);
        assertEquals(View.VISIBLE, main.binding.layoutPlayer.getVisibility());
    }
}
