/*
 * Response for one collection: owner, counts, one page of links and the current user's follow
 * flag.
 */
package org.yy.link.explore.api.bean;

import java.util.List;

import org.yy.link.bean.Link;

public class FollowFile {
    public String nickName;
    public String avatar;
    public String file;
    public String fileId;
    public String userId;
    public int linkCount;
    public int followCount;
    public List<Link> links;
    public boolean follow;
}
