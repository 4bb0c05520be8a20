/*
 * Requests one express ad through TTAdSdk and shows it in a FrameLayout handed in later. The load
 * callback keeps the first ad, attaches listeners and starts the ad's own rendering. When
 * rendering succeeds, the view is stored in expressView and is added at once only if render(frame)
 * has already built adContainer. Otherwise render(frame) adds the stored view, or a placeholder if
 * none exists yet. The flags destroyed and dismissed, set by destroy() and the dislike dialog,
 * make later callbacks and render calls do nothing or clear the frame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.yy.link.R;

/**
 * Loads one express ad on construction and attaches its view later; the load, the ad's rendering
 * and render may finish in any order, so each side checks what the other has set.
 */
public class NativeExpressAdHolder {

    /**
     * Used to create the TTAdNative and, in setInteractionListeners, to find the Activity that the
     * dislike dialog needs.
     */
    public Context context;
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public boolean dismissed = false;
    public ViewGroup adContainer;
    /**
     * Checked by the load and render-success callbacks, which may arrive after destroy().
     */
    public boolean destroyed = false;
    /**
     * Last frame passed to render; the close button empties this whole frame, header included.
     */
    public ViewGroup renderContainer;

    /**
     * Taken from the header layout; it is hidden while the placeholder is shown and made visible
     * once the ad view is attached.
     */
    public View closeView;
    /**
     * Null until onRenderSuccess; render uses it to decide between the ad view and a placeholder.
     */
    public View expressView;

    /**
     * 加载信息流广告
     * <p/>
     * 请求广告,用于预加载,调用destroy释放资源
     */
    public NativeExpressAdHolder(final Context context, String adId, float width, float height) {
        this.context = context;
        //step2:创建TTAdNative对象
        adNative = TTAdSdk.getAdManager().createAdNative(context);
        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .supportRenderControl()
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

        //step4:请求广告，加载到广告后开始渲染
        Logger.debug("loadNativeExpressAd adId=" + adId);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("onError code=" + code + ",message=" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Logger.debug("onFeedAdLoad ");
                if (destroyed) return;
                // With no ad returned, expressView stays null and render keeps showing the
                // placeholder.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                //获取返回的原生模版广告view渲染后返回
                expressAd = ads.get(0);

                //dislike设置
                setInteractionListeners(expressAd);
                //调用render方法开始渲染广告
                expressAd.render();
            }
        });
    }

    public void clearContainer() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }

    public final void setInteractionListeners(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        //可选步骤：设置广告dislike弹窗，增加反馈无效广告icon
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.debug("onRenderFail code=" + code + ",message=" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.debug("onRenderSuccess w=" + width + ",h=" + height);
                if (destroyed) return;
                // Kept so render can attach it if no container exists yet.
                expressView = view;
                // adContainer is null until render(frame) runs and after clearContainer, so the
                // view then waits in expressView.
                if (adContainer != null) {
                    if (adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                    // A view can have only one parent, and addView throws if it already has one,
                    // so it is detached first.
                    if (expressView.getParent() != null) {
                        ((ViewGroup) expressView.getParent()).removeView(expressView);
                    }
                    adContainer.addView(expressView);
                    if (closeView != null)
                        closeView.setVisibility(View.VISIBLE);
                }
            }
        });
        Activity activity = ActivityUtils.findActivity(context);
        // With no Activity, no dislike callback is set, so dismissed can never become true.
        if (activity == null) return;
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Set so that a later render clears the frame instead of showing the ad again.
                dismissed = true;
                if (expressView.getParent() != null) {
                    ((ViewGroup) expressView.getParent()).removeView(expressView);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 调用页面调用
     *
     * @param frame 渲染容器
     */
    public void render(FrameLayout frame) {
        Logger.debug("render " + frame);
        if (frame == null) return;
        renderContainer = frame;
        if (dismissed) {
            frame.removeAllViews();
            return;
        }
        // The frame's tag names the holder last rendered into it, so a second call for the same
        // frame adds nothing and another holder's ad is cleared first.
        Object tag = frame.getTag();
        // The tag identifies the holder that last rendered into this frame.
        if (tag != null && tag instanceof NativeExpressAdHolder) {
            if (tag == this) return;
            ((NativeExpressAdHolder) tag).clearContainer();
        }
        frame.setTag(this);
        FrameLayout adContainer;
        adContainer = new FrameLayout(frame.getContext());
        //添加广告预留容器
        frame.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Because frame is passed as the root, the header is attached to frame and inflate returns
        // frame itself, so findViewById searches the whole frame.
        final View headerView = LayoutInflater.from(frame.getContext()).inflate(R.layout.view_ad_label, frame);
        closeView = headerView.findViewById(R.id.layout_close);
        headerView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renderContainer.removeAllViews();
            }
        });

        // Assigned only after the header is in place, so onRenderSuccess from here on adds into
        // this new container.
        this.adContainer = adContainer;
        if (expressView != null) {
            if (expressView.getParent() != null) {
                if (expressView.getParent() == adContainer) {
                    return;
                }
                ((ViewGroup) expressView.getParent()).removeView(expressView);
            }
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            adContainer.addView(expressView);
            Logger.debug("render addview " + expressView);
        } else {
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            // A 1x1 view holds the slot; onRenderSuccess removes it with removeAllViews before
            // adding the ad.
            addPlaceholder(adContainer);
            closeView.setVisibility(View.GONE);
        }
    }

    public void addPlaceholder(ViewGroup container) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, 1);
        View placeholder = new View(container.getContext());
        container.addView(placeholder, layoutParams);
    }

    public void destroy() {
        // Set before cleanup so that callbacks still pending return early.
        destroyed = true;
        clearContainer();
        if (expressAd != null) {
            expressAd.destroy();
            // Cleared so that a repeated destroy() does not destroy the ad twice.
            expressAd = null;
        }
    }

}
