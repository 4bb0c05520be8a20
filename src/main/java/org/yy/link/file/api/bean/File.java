/*
 * Data holder for one file entry; linkCount starts at 0, and the two-argument constructor leaves
 * _id null and open false.
 */
package org.yy.link.file.api.bean;

public class File {
    public String _id;
    public String name;
    public boolean open;
    public long linkCount = 0;

    public File() {
    }

    public File(final String name, final long linkCount) {
        this.name = name;
        this.linkCount = linkCount;
    }
}
