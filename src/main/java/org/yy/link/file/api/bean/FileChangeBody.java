/*
 * Edit request body: the inherited file value plus a to value.
 */
package org.yy.link.file.api.bean;

public class FileChangeBody extends FileBody {
    public String to;
}
