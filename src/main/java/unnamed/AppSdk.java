/*
 * Splits SDK startup in two. preInit does nothing, and init, run once the agreement is given,
 * starts the ad manager and its config fetch.
 */
package unnamed;

import android.content.Context;

/**
 * The SDKs that may start only after the user agreed to the privacy policy.
 */
public class AppSdk {

    /**
     * Before the agreement nothing is started that collects or sends data.
     */
    public static void preInit(Context context) {
    }

    public static void init(Context context) {
        AdManager.init(context);
    }
}
