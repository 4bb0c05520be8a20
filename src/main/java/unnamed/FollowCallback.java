/*
 * Handles the result of a follow request made from the RSS screen. On success it builds a new RSS
 * follow record from the activity's name and URL plus the returned id, posts it on the default
 * EventBus, stores the id on the activity and shows a toast. On error it shows the message
 * instead.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.rss.RssActivity;

/**
 * Follow callback.
 */
public class FollowCallback implements ResultCallback<Followed> {
    public final RssActivity activity;

    public FollowCallback(RssActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Followed followed) {
        // Only _id comes from the response; name and url are read from the activity.
        final Followed newFollowed = new Followed();
        newFollowed.name = RssActivity.getName(activity);
        newFollowed.url = RssActivity.getUrl(activity);
        newFollowed._id = followed._id;
        newFollowed.type = Followed.TYPE_RSS;

        EventBus.getDefault().post(new FollowEvent(0, 1, newFollowed));

        // The feed now has a follow record, so the screen swaps the follow button for the menu.
        activity.id = followed._id;
        activity.binding.btnFollow.setVisibility(View.GONE);
        activity.binding.btnMore.setVisibility(View.VISIBLE);

        ToastUtil.show(2131624013);
        // Both outcomes dismiss the loading dialog, so neither path leaves it on screen.
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.show(errorMessage);
        activity.dismissLoadingDialog();
    }
}
