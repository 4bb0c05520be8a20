/*
 * Login request holder: the two-argument constructor stores the password in p, and the phone-only
 * one leaves all other fields null.
 */
package org.yy.link.user.api.bean;

public class LoginBody {

    public String phone;
    public String p;
    public String to;
    public String code;
    public String captcha;

    public LoginBody(String phone, String password) {
        this.phone = phone;
        this.p = password;
    }

    public LoginBody(String phone) {
        this.phone = phone;
    }
}
