/*
 * A titled group of RSS channels, as returned by getRssSelected.
 */
package org.yy.link.explore.api.bean;

import java.util.List;

public class RssCollection {
    public String title;
    public List<RssChannel> follows;
}
