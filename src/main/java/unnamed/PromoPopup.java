/*
 * A full-width PopupWindow whose content is an HListPopupView over a ShareAdapter built for one
 * SocialShare; both the adapter's item callback and the view's cancel action dismiss the popup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.yy.link.share.ShareAdapter;
import org.yy.link.share.bean.SocialShare;
import org.yy.link.view.HListPopupView;

/**
 * The share sheet at the bottom of the screen: WeChat friend, Moments, or the system share sheet
 * for one page (title, description, URL). A choice or the cancel button closes it.
 */
public class PromoPopup extends PopupWindow {

    public PromoPopup(Activity activity, String title, String des, String url) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ShareHelper does the sharing; the lambda closes the popup once an item is picked.
        ShareAdapter adapter = new ShareAdapter(new SocialShare(title, des, url), new ShareHelper(), item -> dismiss());
        setContentView(new HListPopupView(activity, adapter, this::dismiss));
        // The popup gets a transparent background drawable, so only the content view's own
        // background is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable and outside-touchable together let Back or a tap outside close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
