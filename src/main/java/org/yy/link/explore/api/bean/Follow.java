/*
 * Holds one followable collection as the server lists it: owner name and avatar, collection name,
 * counts and open flag.
 */
package org.yy.link.explore.api.bean;

import org.yy.link.base.api.bean.ID;

public class Follow extends ID {
    public String nickName;
    public String avatar;
    public String file;
    public String name;
    public String url;
    public int linkCount;
    public int followCount;
    public String userId;
    public String fileId;
    public boolean open;
    public String update_time;
}
