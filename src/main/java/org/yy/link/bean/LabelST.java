/*
 * Pairs a label name with a link count starting at zero.
 */
package org.yy.link.bean;

public class LabelST {
    public String name;
    public long linkCount = 0;
}
