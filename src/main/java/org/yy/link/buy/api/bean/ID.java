/*
 * Single-field request body that both BuyApi.order and BuyApi.check send.
 */
package org.yy.link.buy.api.bean;

public class ID {
    public String id;
    public ID(String id){
        this.id = id;
    }
}
