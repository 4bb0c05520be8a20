/*
 * Drives UpdateManager's update check against Harness's test server and watches the IndexedTarget
 * events it posts on the default EventBus. States is registered before each test and unregistered
 * after it; it records every event's type in order and keeps the latest install request. Teardown
 * also clears UpdateManager's static instance and resets Harness, so each test starts from a fresh
 * manager and server. One test serves version 33 and follows the download through to the install
 * intent; the other serves version 32 and expects no download.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    public static class States {
        public List<Integer> types = new ArrayList<>();
        public InstallRequest request;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(IndexedTarget target) {
            types.add(target.getType());
            request = target.getRequest();
        }
    }

    States states = new States();

    @Before
    public void setUp() {
        EventBus.getDefault().register(states);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(states);
        // Clearing the static instance makes the next getInstance build a new manager, so a
        // finished download cannot leak into the next test's isDownloaded.
        UpdateManager.instance = null;
        Harness.reset();
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledThroughTheProvider() throws Exception {
        byte[] apk = new byte[5000];
        // A fixed seed gives the same 5000 bytes on every run, and random content makes an
        // accidental match unlikely. The byte-for-byte check below therefore proves the served
        // file itself was fetched.
        new Random(7).nextBytes(apk);
        File served = File.createTempFile("link", ".apk");
        Files.write(served.toPath(), apk);
        Harness.server().serveFile("app-33.apk", served);
        Harness.server().setLatestVersion(33, "app-33.apk", "new");

        UpdateManager.getInstance().checkUpdate(true);
        Harness.waitUntil(() -> states.request != null);

        assertEquals(Arrays.asList(2, 1), states.types);
        assertArrayEquals(apk, Files.readAllBytes(new File(states.request.getPath()).toPath()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.installApk(activity, new File(UpdateManager.getInstance().getDownloadPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        // Checks that the install intent's URI comes from the app's file provider, not from a raw
        // path.
        assertEquals("org.yy.link.provider", install.getData().getAuthority());
    }

    @Test
    public void theInstalledVersionGetsNoUpdate() throws Exception {
        Harness.server().setLatestVersion(32, "app-32.apk", "same");

        UpdateManager.getInstance().checkUpdate(false);
        Harness.waitUntil(() -> states.types.size() == 2);

        assertEquals(Arrays.asList(2, 0), states.types);
        assertEquals(false, UpdateManager.getInstance().isDownloaded());
    }
}
