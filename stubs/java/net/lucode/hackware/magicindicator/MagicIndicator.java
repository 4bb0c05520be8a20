// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// the view that holds a navigator and passes it the pager's events, written from how the app's
// code uses it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** Holds one navigator, filling this view, and hands it the pager's page events. */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    /** The pager and listener {@link ViewPagerHelper#bind} last attached this view to. */
    ViewPager boundPager;
    ViewPager.OnPageChangeListener boundListener;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    /** Shows {@code navigator} in this view in place of any earlier one. */
    public void setNavigator(CommonNavigator navigator) {
        // Takes only a CommonNavigator, where the library takes any IPagerNavigator and calls its
        // onDetachFromMagicIndicator and onAttachToMagicIndicator; here the navigator builds its
        // row in setAdapter instead.
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            if (navigator.getParent() instanceof ViewGroup) {
                ((ViewGroup) navigator.getParent()).removeView(navigator);
            }
            addView(navigator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
