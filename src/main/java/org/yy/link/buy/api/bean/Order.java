/*
 * Payload of BuyApi.order: the order id plus payment parameters, all of them held as strings.
 */
package org.yy.link.buy.api.bean;

public class Order {
    public String appId;
    public String nonceStr;
    public String orderId;
    public String packageValue;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timeStamp;
}
