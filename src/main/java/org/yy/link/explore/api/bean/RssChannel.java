/*
 * One RSS feed entry: logo, name, url and description.
 */
package org.yy.link.explore.api.bean;

public class RssChannel {
    public String logo;
    public String name;
    public String url;
    public String description;
}
