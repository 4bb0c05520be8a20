/*
 * User record carried in UserApi responses: public fields only, with no validation or behaviour of
 * its own.
 */
package org.yy.link.user.api.bean;

public class User {
    public String userId;
    public String nickName;
    public String phone;
    public String avatar;
    public String token;
    public boolean expire;
    public String pwdpwd;
    public String expire_time;
    public boolean forever;
}
