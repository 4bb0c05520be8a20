/*
 * Pairs a source name with a count starting at zero.
 */
package org.yy.link.bean;

public class SourceST {
    public String name;
    public long count = 0;
}
