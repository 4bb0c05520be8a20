/*
 * Groups a title, account, password, extra text and _id string.
 */
package org.yy.link.bean;

public class Pwd {
    public String title, account, pwd, extral, _id;
}
