/*
 * Payload that BuyApi.check returns inside its BaseResponse.
 */
package org.yy.link.buy.api.bean;

import org.yy.link.user.api.bean.User;

/**
 * 支付状态pay_status，以及对应的用户信息user
 */
public class BuyResult {
    public boolean pay_status;
    public User user;
}
