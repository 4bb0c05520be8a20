/*
 * Body for both OpenApi calls: a master sharing flag and the folder list, each entry with its own
 * flag.
 */
package org.yy.link.settings.open.api.bean;

import java.util.List;

import org.yy.link.file.api.bean.File;

public class OpenData {

    public boolean open;
    public List<File> files;
}
