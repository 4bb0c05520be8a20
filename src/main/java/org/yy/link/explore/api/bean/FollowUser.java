/*
 * A user's profile summary with counts and the list of their collections.
 */
package org.yy.link.explore.api.bean;

import java.util.List;

public class FollowUser {
    public String nickName;
    public String avatar;
    public int linkCount;
    public int followCount;
    public int fileCount;
    public List<Follow> files;
}
