/*
 * Sends the follow and unfollow requests for a shared folder. Both go through
 * FollowRepository.request, and cancel drops any that are still pending.
 */
package unnamed;

import org.yy.link.bean.IdBody;

/**
 * Follows and unfollows a shared folder by its id.
 */
public class FollowManager extends FollowRepository {

    public void follow(String fileId, ResultCallback callback) {
        // The folder id travels wrapped in an IdBody.
        request(api().addFollow(new IdBody(fileId)), callback);
    }

    public void unfollow(String fileId, ResultCallback callback) {
        request(api().deleteFollow(new IdBody(fileId)), callback);
    }

    public void cancel() {
        dispose();
    }
}
