/*
 * Wraps one id string, set once through the constructor.
 */
package org.yy.link.bean;

public class IdBody {
    public String id;

    public IdBody(String id){
        this.id = id;
    }
}
