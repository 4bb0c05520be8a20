/*
 * Initialises WeChat by touching WxApiHolder once at startup.
 */
package unnamed;

/**
 * Third-party services the app starts with: WeChat, for login, pay and share.
 */
public class ThirdParty {

    public static void init() {
        WxApiHolder.getApi();
    }
}
