/*
 * A Follow record plus follower data and kind; new instances start as TYPE_FILE.
 */
package org.yy.link.explore.api.bean;

public class Followed extends Follow {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_RSS = 1;
    public boolean followed;
    public String follower;
    public int type;

    public Followed() {
        type = TYPE_FILE;
    }
}
