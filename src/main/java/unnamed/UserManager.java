/*
 * A process-wide holder, built once by init from the application context. It turns ads off when
 * the current user's membership has not expired. clear() disables AdManager and posts AdEvent(0)
 * on the EventBus, so open screens can drop their ads.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.base.MAppliction;

/**
 * What the app offers by the user's membership. clear() takes the ads away for a VIP.
 */
public class UserManager {

    public static UserManager instance;

    public final Context context;

    public UserManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Later init calls are ignored, and getInstance returns null until the first one.
        if (instance == null) {
            instance = new UserManager(context.getApplicationContext());
        }
    }

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Applies the membership of the current user, as the server last reported it.
     */
    public void refresh() {
        // An expire of false means the membership is current, so the ads go.
        if (!MAppliction.currentUser.expire) {
            clear();
        }
    }

    public void clear() {
        AdManager.getInstance().setEnabled(false);
        EventBus.getDefault().post(new AdEvent(0));
    }
}
