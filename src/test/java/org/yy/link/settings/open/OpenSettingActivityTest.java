/*
 * Checks that the sharing settings screen saves through the harness server and shows the saved
 * state when opened again. Turning sharing on shows the folder list; opening the first folder and
 * saving makes a fresh screen show both. Turning sharing off and saving reopens with the switch
 * off and the folder closed as well. open() waits for the adapter, and save() waits for the
 * loading dialog to close.
 */
package org.yy.link.settings.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;

@RunWith(RobolectricTestRunner.class)
public class OpenSettingActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    /** Opens the screen and waits for api/open/get. */
    private OpenSettingActivity open() throws Exception {
        OpenSettingActivity activity = Robolectric.buildActivity(OpenSettingActivity.class).setup().get();
        // adapter stays null until the settings have loaded, so its presence marks the end of
        // loading.
        Harness.waitUntil(() -> activity.adapter != null);
        return activity;
    }

    private void save(OpenSettingActivity activity) throws Exception {
        activity.binding.addButton.performClick();
        // The loading dialog hiding marks the end of the save request.
        Harness.waitUntil(() -> !activity.loadingDialog.isShowing());
    }

    @Test
    public void sharingAndAFolderAreSavedAndSharingOffClosesEveryFolder() throws Exception {
        Harness.login("13600000011");
        OpenSettingActivity activity = open();
        assertFalse(activity.binding.switchView.isOpened());

        activity.binding.switchView.performClick();
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
        // Measured and laid out by hand so the recycler creates a first row that can be clicked.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 1000);
        activity.binding.recyclerView.getChildAt(0).performClick();
        save(activity);

        OpenSettingActivity reopened = open();
        assertTrue(reopened.binding.switchView.isOpened());
        assertTrue(reopened.adapter.getFiles().get(0).open);

        // Only the switch is turned off here; the folder being closed after reopening has to come
        // from saving with sharing off.
        reopened.binding.switchView.performClick();
        save(reopened);
        OpenSettingActivity third = open();
        assertFalse(third.binding.switchView.isOpened());
        assertFalse(third.adapter.getFiles().get(0).open);
    }
}
