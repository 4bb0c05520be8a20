/*
 * Handles the option picked in a dialog on an RSS screen. Option 0 builds a Followed record from
 * the activity's id, name and url and opens a FollowDialog with its follow callback.
 */
package unnamed;

import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.rss.RssActivity;

public class FollowDialogCallback implements OptionsDialog.Callback2 {

    public final RssActivity activity;

    public FollowDialogCallback(RssActivity activity) {
        this.activity = activity;
    }

    @Override public void callback(int option, Object extra) {
        if (option == 0) {
            Followed followed = new Followed();
            followed._id = RssActivity.getId(activity);
            followed.name = RssActivity.getName(activity);
            followed.url = RssActivity.getUrl(activity);
            new FollowDialog(activity, followed, RssActivity.getFollowCallback(activity)).show();
        } else {
            RssActivity.removeFollowOf(activity);
        }
    }
}
