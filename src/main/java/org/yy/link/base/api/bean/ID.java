/*
 * Holds a single string identifier in the public field _id.
 */
package org.yy.link.base.api.bean;

public class ID {
    public String _id;
}
