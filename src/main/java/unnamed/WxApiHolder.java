/*
 * On the first getApi call, builds the app's single IWXAPI from ToastUtil's context and registers
 * it with APP_ID. Every later call returns that same object.
 */
package unnamed;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The one WeChat API of the app, created and registered with the app id on first use.
 */
public class WxApiHolder {

    /** The app id WeChat knows this app by; pay orders from the server carry the same one. */
    public static final String APP_ID = "wx00000000stub00";

    public static IWXAPI api;

    public static IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ToastUtil.getContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }
}
