/*
 * Request body for UserApi.modify, built from public fields with no logic.
 */
package org.yy.link.user.api.bean;

public class ModifyBody {
    public String userId;
    public String nickName;
    public String avatar;
    public String pwdpwd;
}
