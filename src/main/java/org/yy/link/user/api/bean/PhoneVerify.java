/*
 * Phone and code pair sent as the body of UserApi login and wxlogin.
 */
package org.yy.link.user.api.bean;

public class PhoneVerify {
    public String phone;
    public String code;
}
