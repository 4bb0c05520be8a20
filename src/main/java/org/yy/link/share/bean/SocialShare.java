/*
 * Holds the three strings of one share (title, description and page URL) as public fields set once
 * by the constructor and read through plain getters.
 */
package org.yy.link.share.bean;

/**
 * What is shared: a page's title, description and URL.
 */
public class SocialShare {
    public String title;
    public String des;
    public String url;

    public SocialShare(String title, String des, String url) {
        this.title = title;
        this.des = des;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }
}
