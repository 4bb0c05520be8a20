/*
 * Result handler for a link save that ends in a toast either way.
 */
package unnamed;

import org.yy.link.R;
import org.yy.link.bean.Link;

/**
 * The answer to a save made in the background (float window, notification): a toast either way;
 * a failed save forgets last_add_link so the same link can be tried again.
 */
public class SaveCallback implements ResultCallback<Link> {

    @Override
    public void onSuccess(Link data) {
        // The saved Link is not used; only the outcome is reported.
        AppUtils.showToast(R.string.save_success);
    }

    @Override
    public void onError(String msg) {
        // Stored as an empty string rather than removed from Prefs.
        Prefs.putString("last_add_link", "");
        AppUtils.showToast(R.string.failed);
    }
}
