/*
 * Sends a web-page message to WeChat for a given scene. The two public entry points only pick the
 * scene and do not use their Context.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.yy.link.R;

/**
 * Shares a web page to a WeChat chat or to Moments through the WeChat SDK.
 */
public class ShareHelper {

    public void shareWeChat(Context context, String url, String title, String des) {
        share(url, title, des, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareMoments(Context context, String url, String title, String des) {
        share(url, title, des, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void share(String url, String title, String des, int scene) {
        IWXAPI api = WxApiHolder.getApi();
        // Stops with a toast when WeChat is not installed, so no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(R.string.wx_not_installed);
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = des;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current time in milliseconds, so shares
        // made in different milliseconds get different ids.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
