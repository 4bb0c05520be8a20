/*
 * Data holder for release details: version number, APK url, description and size.
 */
package org.yy.link.update.api.bean;

public class Version {
    public int version;
    public String apkUrl;
    public String description;
    public long size;
}
