/*
 * Remove request body: the inherited file value plus the clearLinks flag.
 */
package org.yy.link.file.api.bean;

public class FileDeleteBody extends FileBody {
    public boolean clearLinks;
}
