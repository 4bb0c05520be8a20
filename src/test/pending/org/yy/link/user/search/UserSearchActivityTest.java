package org.yy.link.user.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.explore.user.FollowUserActivity;

@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    /** The page LoadSir shows in place of the grid, by a view only it has; the grid itself: 0. */
    static int shownPage(UserSearchActivity activity) {
        ViewGroup pages = activity.loadService.getLoadLayout();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE && page != activity.binding.recyclerView) {
                return page.findViewById(R.id.iv_icon) != null ? R.id.iv_icon : R.id.tv_message;
            }
        }
        return 0;
    }

    @Test
    public void findsUsersInAGridAndOpensOne() throws Exception {
        Harness.login("13700000031");
        String userId = MAppliction.currentUser.userId;
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        activity.binding.editText.setText("no such user");
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitUntil(() -> shownPage(activity) == R.id.iv_icon);

        activity.binding.editText.setText(userId);
        activity.binding.searchOrCancelText.performClick();
        Harness.waitUntil(() -> shownPage(activity) == 0 && activity.binding.recyclerView.getAdapter() != null);
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        UserAdapter.UserViewHolder row = (UserAdapter.UserViewHolder)
                activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(MAppliction.currentUser.nickName, row.binding.tvNickName.getText().toString());
        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FollowUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, next.getStringExtra("user_id"));
    }
}
