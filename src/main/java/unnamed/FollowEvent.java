/*
 * Describes a follow change so the open follow lists can update themselves.
 */
package unnamed;

import org.yy.link.explore.api.bean.Followed;

/**
 * A follow was added (type 0), removed (1) or changed (2); kind 0 is a shared folder, 1 an RSS
 * channel.
 */
public class FollowEvent {
    /**
     * Holds 0 for added, 1 for removed and 2 for changed.
     */
    public int type;
    public int kind;
    public Followed follow;

    public FollowEvent(int type, int kind, Followed follow) {
        this.type = type;
        this.kind = kind;
        this.follow = follow;
    }
}
