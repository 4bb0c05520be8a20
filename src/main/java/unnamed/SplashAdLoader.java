/*
 * Requests one splash ad through the TTAdSdk library and shows it in a caller-supplied container
 * once the ad has rendered. The constructor creates an ad client bound to the activity, and load
 * then builds the ad slot and starts the request. Load and render failures report onError once and
 * then drop the listener. A successful render attaches an interaction listener and shows the view,
 * and closing the ad reports onClose.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class SplashAdLoader {

    public TTAdNative adNative;
    public CSJSplashAd splashAd;
    /**
     * Error paths set this to null after reporting, so the null checks in later callbacks suppress
     * any further error or close notifications.
     */
    public SplashAdListener listener;
    public int timeoutMs;
    public String codeId;
    /**
     * Kept from load because the render callback runs later and needs to know where to show the
     * splash view.
     */
    public ViewGroup container;

    public SplashAdLoader(Activity activity, String codeId, int timeoutMs, SplashAdListener listener) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        this.timeoutMs = timeoutMs;
        this.listener = listener;
        this.codeId = codeId;
    }

    /**
     * Each call overwrites the stored container. The callbacks read the container field rather
     * than this parameter, so an overlapping second call redirects where the first ad appears.
     */
    public void load(ViewGroup container, int width, int height) {
        this.container = container;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //期望的广告尺寸
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //广告是否静音
                        .setVolume(0.7f) //设置广告播放音量0-1f
                        .setSplashShakeButton(false) //是否开启摇一摇
                        .setSplashPreLoad(true) //设置是否需要预加载
                        .build())
                .build();

        //请求开屏广告，最后一个参数为请求广告超时的时间
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing happens on load success, because showing waits for the render success
            // callback.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //开屏广告加载失败回调
                if (listener != null) {
                    listener.onError(csjAdError.getMsg());
                    // Clearing the listener makes the error a one-time report.
                    listener = null;
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告视图渲染成功后回调
                if (csjSplashAd == null) {
                    //广告为空
                    if (listener != null) {
                        // A render success that delivers no ad is treated as an error with the
                        // message "unknown".
                        listener.onError("unknown");
                        listener = null;
                    }
                    return;
                }
                //设置SplashView的交互监听器
                splashAd = csjSplashAd;
                // The ad is kept in a field so the loader holds a reference to it while it is on
                // screen.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        //开屏广告展示后的回调
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        //开屏广告点击后的回调
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        //开屏广告关闭后的回调
                        if (listener!=null){
                            // Unlike the error paths, this does not clear the listener.
                            listener.onClose();
                        }
                    }
                });
                //把SplashView添加到ViewGroup中
                splashAd.showSplashView(SplashAdLoader.this.container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                //开屏广告视图渲染失败回调
                if (listener != null) {
                    // Render failure follows the same report-once rule as load failure.
                    listener.onError(csjAdError.getMsg());
                    listener = null;
                }
            }

        }, timeoutMs);
    }

}
