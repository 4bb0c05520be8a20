/*
 * Request body naming a collection and which page of it to fetch.
 */
package org.yy.link.explore.api.bean;

public class PageBody {
    public String fileId;
    public int page;
}
