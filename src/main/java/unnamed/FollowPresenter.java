/*
 * Sends the RSS channel requests through FollowRepository.request, each answer going to its
 * callback.
 */
package unnamed;

import org.yy.link.bean.IdBody;
import org.yy.link.explore.api.bean.Followed;

/**
 * Follows, edits and unfollows RSS channels.
 */
public class FollowPresenter extends FollowRepository {

    /**
     * Builds a new Followed of type RSS, with no id, for the server to store.
     */
    public void follow(String name, String url, ResultCallback callback) {
        Followed followed = new Followed();
        followed.name = name;
        followed.url = url;
        followed.type = Followed.TYPE_RSS;
        request(api().addRss(followed), callback);
    }

    public void modifyFollow(Followed followed, ResultCallback callback) {
        // Sends the object unchanged, its _id included, so it must come from the server.
        request(api().modifyRss(followed), callback);
    }

    public void removeFollow(String id, ResultCallback callback) {
        request(api().rssDelete(new IdBody(id)), callback);
    }
}
