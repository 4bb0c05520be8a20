/*
 * Request body carrying the file field, used by add and extended by the edit and remove bodies.
 */
package org.yy.link.file.api.bean;

public class FileBody {
    public String file;
}
