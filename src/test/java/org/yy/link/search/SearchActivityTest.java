/*
 * Drives the search screen under Robolectric for a signed-in user with two stored links. A search
 * that matches nothing must show the empty page's icon. A search for a term that matches one title
 * must show exactly one row. Tapping that row must start WebActivity with the stored link under
 * the "url" extra. Harness.reset after each test clears the shared login and stored data so tests
 * do not leak into one another.
 */
package org.yy.link.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.link;
import static org.yy.link.LinksTesting.pump;
import static org.yy.link.LinksTesting.shown;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void searchesByKeywordShowsTheEmptyPageAndOpensAResult() throws Exception {
        Harness.login("13900000209");
        link("甲", "http://a.example/kotlin", "Kotlin tips");
        link("乙", "http://b.example/java", "Java");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        EditText edit = activity.findViewById(R.id.edittext);
        edit.setText("nothing");
        activity.findViewById(R.id.search_or_cancel_btn).performClick();
        // pump repeats this check until the empty page's icon is shown.
        pump(() -> shown(root, R.id.iv_icon) != null);

        // The upper-case term against a mixed-case stored title expects matching to ignore case,
        // so only the first link should match.
        edit.setText("KOTLIN");
        activity.findViewById(R.id.search_or_cancel_btn).performClick();
        // The rows live in the first child of the recyclerview container, not in the container
        // itself.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildAt(0);
        pump(() -> list.isShown() && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://a.example/kotlin", started.getStringExtra("url"));
    }
}
