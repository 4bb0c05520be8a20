/*
 * Tests the links tab inside a host activity. Two folders plus the fixed first tab give three
 * indicator titles, and tapping a title or a folder in the more menu moves the view pager. The
 * add-to-folder picker must set MAppliction.category, the "to_file" pref and the label. The menu
 * rows open folder management and search. A typed link must land in the folder shown, and a folder
 * added in FileManageActivity must become a tab while the tab is still hosted.
 */
package org.yy.link.star;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.dialog;
import static org.yy.link.LinksTesting.enter;
import static org.yy.link.LinksTesting.folder;
import static org.yy.link.Harness.host;
import static org.yy.link.LinksTesting.links;
import static org.yy.link.LinksTesting.pickFolder;
import static org.yy.link.LinksTesting.pump;
import static org.yy.link.LinksTesting.tap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.search.SearchActivity;
import org.yy.link.star.manage.FileManageActivity;
import org.yy.link.view.indicator.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Prefs;

/**
 * The links tab, hosted in a plain activity until MainActivity is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class AllFragmentTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    /**
     * Walks the tree depth first and collects every CommonPagerTitleView into out in child order,
     * so index 0 is the leftmost tab. It does not look inside a title view, and the cast assumes
     * title views are TextViews.
     */
    static List<TextView> tabs(View view, List<TextView> out) {
        if (view instanceof CommonPagerTitleView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Reads the tab texts again on every call, so pump can poll it while folders load.
     */
    static List<String> titles(AllFragment all) {
        List<String> titles = new ArrayList<>();
        for (TextView tab : tabs(all.binding.magicIndicator, new ArrayList<>())) {
            titles.add(tab.getText().toString());
        }
        return titles;
    }

    @Test
    public void foldersBecomeTabsAndTheMenuSwitchesSetsTheAddToFolderAndOpensTheOtherScreens() throws Exception {
        Harness.login("13900000206");
        folder("甲");
        folder("乙");
        AllFragment all = new AllFragment();
        FragmentActivity activity = host(all);
        // pump waits until the two folders have become tabs next to the first one.
        pump(() -> titles(all).size() == 3);
        assertEquals(Arrays.asList("未分类", "甲", "乙"), titles(all));
        // Tab index and page index match: index 2 is the second folder.
        tabs(all.binding.magicIndicator, new ArrayList<>()).get(2).performClick();
        assertEquals(2, all.binding.viewpager.getCurrentItem());

        all.binding.moreButton.performClick();
        // Picking a folder in the more menu selects its page, index 1, and hides the menu.
        tap(all.binding.rvFile, "甲");
        assertEquals(1, all.binding.viewpager.getCurrentItem());
        assertEquals(View.GONE, all.binding.groupMore.getVisibility());

        all.binding.layoutFile.performClick();
        pickFolder("乙");
        assertEquals("乙", MAppliction.category);
        assertEquals("乙", Prefs.getString("to_file"));
        assertEquals("乙", all.binding.addToFileText.getText().toString());

        all.binding.fileManageText.performClick();
        assertEquals(FileManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        all.binding.searchButton.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the add button adds a typed link to the folder shown
        all.binding.addButton.performClick();
        ((ViewGroup) dialog().findViewById(R.id.ll_menu)).getChildAt(2).performClick(); // after the title
        // The link is expected in 甲, the folder whose page was last selected.
        enter("http://a.example/typed");
        pump(() -> !links("甲").isEmpty());

        // a folder added in folder management becomes a tab
        FileManageActivity manage = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        // The folder is added from a separate activity; the still-hosted tab must pick it up and
        // grow to four tabs.
        manage.findViewById(R.id.btnAdd).performClick();
        enter("丙");
        pump(() -> titles(all).size() == 4);

        // a new view of the tab gets its pages again
        activity.getSupportFragmentManager().beginTransaction().detach(all).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(all).commitNow();
        pump(() -> all.binding.viewpager.getAdapter() != null && all.binding.viewpager.getAdapter().getCount() == 4);
    }
}
