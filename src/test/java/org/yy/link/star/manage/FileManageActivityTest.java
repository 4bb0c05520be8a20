/*
 * Drives the folder-management screen under Robolectric. Folders and links are seeded through the
 * LinksTesting helpers, then the activity is built, and row/find locate a folder's row by its
 * label text, polling with pump until it shows. The tests cover adding with name checks, renaming,
 * reusing the last loaded list while offline, and deleting with or without links after a failed
 * first load is retried. The tests also set static state such as MAppliction.category and
 * userToken directly.
 */
package org.yy.link.star.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.dialog;
import static org.yy.link.LinksTesting.enter;
import static org.yy.link.LinksTesting.folder;
import static org.yy.link.LinksTesting.link;
import static org.yy.link.LinksTesting.links;
import static org.yy.link.LinksTesting.pump;
import static org.yy.link.LinksTesting.shown;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;

import unnamed.Prefs;
import unnamed.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class FileManageActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    /** The folder's row, once the list shows it. */
    static View row(FileManageActivity activity, String name) throws Exception {
        // pump takes only a condition, so the row is looked up once more after the condition
        // holds.
        pump(() -> find(activity, name) != null);
        return find(activity, name);
    }

    /**
     * Returns null rather than failing when the list is hidden, for instance while LoadSir shows
     * another page, or when no attached row carries that exact label; only rows the RecyclerView
     * currently holds are searched.
     */
    static View find(FileManageActivity activity, String name) {
        // LoadSir's container took the list's id; the list is its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildAt(0);
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Only the latest toast is compared, so each check must follow the action that raised it,
     * before another toast replaces it.
     */
    static void assertToast(int res) {
        assertEquals(ToastUtil.getString(res), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsAddsAndRenamesFoldersAndTheAddToFolderFollowsARename() throws Exception {
        Harness.login("13900000207");
        folder("甲");
        FileManageActivity activity = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        row(activity, "甲");
        // The default folder is not listed as a row.
        assertNull(find(activity, "未分类"));

        activity.findViewById(R.id.btnAdd).performClick();
        // A nine-character name is rejected for length, and the entries that follow go to the same
        // open dialog.
        enter("123456789");
        assertToast(R.string.label_name_max_len_error);
        // An existing name is rejected as well.
        enter("甲");
        assertToast(R.string.label_name_exist);
        enter("乙");
        row(activity, "乙");

        // Makes 乙 the current add-to folder, so the rename below has to carry over to it.
        MAppliction.category = "乙";
        // Tapping a row's label opens the rename dialog.
        row(activity, "乙").findViewById(R.id.tvLabel).performClick();
        enter("丙");
        row(activity, "丙");
        // The rename reaches both the in-memory choice and the stored "to_file" preference.
        assertEquals("丙", MAppliction.category);
        assertEquals("丙", Prefs.getString("to_file"));
    }

    @Test
    public void offlineTheListIsTheLastOneLoaded() throws Exception {
        Harness.login("13900000212");
        folder("甲");
        row(Robolectric.buildActivity(FileManageActivity.class).setup().get(), "甲");
        // With no active network the app sees no connection, so the second activity has to use the
        // list cached by the first load.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // This folder is added after the list was loaded, so it must not appear while offline.
        folder("乙");
        FileManageActivity activity = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        row(activity, "甲");
        assertNull(find(activity, "乙"));
    }

    @Test
    public void deletesAFolderWithOrWithoutItsLinksAndRetriesAFailedLoad() throws Exception {
        Harness.login("13900000208");
        link("甲", "http://a.example/1", "one");
        link("乙", "http://a.example/2", "two");
        // Keeps the real token so it can be restored once a bad one has made the first load fail.
        String token = MAppliction.userToken;
        MAppliction.userToken = "spoilt";
        FileManageActivity activity = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the error page's message view.
        pump(() -> shown(root, R.id.tv_message) != null);
        // The token is restored before the error page is tapped, so the retried load succeeds.
        MAppliction.userToken = token;
        ((View) shown(root, R.id.tv_message).getParent()).performClick();

        row(activity, "甲").findViewById(R.id.btnDelete).performClick();
        dialog().findViewById(R.id.btn_ok).performClick(); // its links go to the default folder
        pump(() -> find(activity, "甲") == null);
        row(activity, "乙").findViewById(R.id.btnDelete).performClick();
        dialog().findViewById(R.id.iv_select).performClick(); // with its links
        dialog().findViewById(R.id.btn_ok).performClick();
        // Deleting the last folder empties the list, so the empty page's icon showing means the
        // deletion finished.
        pump(() -> shown(root, R.id.iv_icon) != null);
        // Only the link of "one" survives, moved to the default folder; the link of "two" went
        // with 乙.
        assertEquals(1, links("未分类").size());
        assertEquals("one", links("未分类").get(0).title);
    }
}
