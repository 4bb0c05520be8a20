/*
 * Process-wide holder of the ad slot config. init creates the single instance with the application
 * context and fetches the config from the server. Each load method returns an ad object built from
 * that config, or null while ads are switched off or the config has not arrived. Callers must call
 * init before getInstance and must handle the null returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.yy.link.ad.api.AdApi;
import org.yy.link.ad.api.bean.AdConfig;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;

/**
 * The app's ads: their slot ids come from api/ad; each screen asks here for its ad.
 */
public class AdManager extends BaseRepository {

    public static AdManager instance;

    public final Context context;
    public AdConfig config;
    public boolean enabled = true;

    public AdManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            // The application context outlives any activity, so the static instance keeps no
            // screen alive.
            instance = new AdManager(context.getApplicationContext());
        }
        // Runs on every init call, not only the first, so a later call fetches the config again
        // and replaces it.
        instance.loadConfig();
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The splash ad loader, or null while there is no slot for it (no config yet, or no ads).
     */
    public SplashAdLoader loadSplash(Activity activity, SplashAdListener listener) {
        // setEnabled(false) turns every slot off at once, whatever the config holds.
        if (!enabled || config == null) {
            return null;
        }
        return new SplashAdLoader(activity, config.splashAdId, 3000, listener);
    }

    public NativeExpressAdHolder loadNativeAd(Activity activity) {
        if (!enabled || config == null) {
            return null;
        }
        return new NativeExpressAdHolder(activity, config.quitDialogExpressAdId, 300, 0);
    }

    public InterstitialAdHolder loadInterstitialAd(Activity activity, InterstitialAdListener listener) {
        if (!enabled || config == null) {
            return null;
        }
        return new InterstitialAdHolder(activity, config.screenAdId, listener);
    }

    public void loadConfig() {
        AdApi api = ApiRetrofit.getInstance().getApi(AdApi.class);
        addSubscription(api.getConfig(), new BaseSubscriber<BaseResponse<AdConfig>>() {
            @Override
            public void onSuccess(BaseResponse<AdConfig> data) {
                // Set in the response callback, so loads made before it arrives return null; on
                // error any earlier config stays.
                config = data.data;
            }

            @Override
            public void onError(int statCode, String msg) {
                Logger.error("ad config: " + msg);
            }
        });
    }
}
