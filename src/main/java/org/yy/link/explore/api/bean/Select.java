/*
 * A titled group of followable collections, as returned by getSelected.
 */
package org.yy.link.explore.api.bean;

import java.util.List;

public class Select {
    public String title;
    public List<Follow> follows;
}
