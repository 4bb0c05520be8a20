/*
 * A plain event for the result of a WeChat login. The code is not a constructor argument: it stays
 * null until setCode is called, as on a failed login.
 */
package unnamed;

/**
 * WeChat answered a login request: on success it carries the auth code for user/wxlogin.
 */
public class WxLoginEvent {
    public boolean success;
    public String code;

    public WxLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
