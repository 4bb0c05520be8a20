/*
 * Element type of the list from BuyApi.goods; all five fields, price included, are strings.
 */
package org.yy.link.buy.api.bean;

public class Goods {
    public String _id;
    public String code;
    public String expire_time;
    public String name;
    public String price;
}
