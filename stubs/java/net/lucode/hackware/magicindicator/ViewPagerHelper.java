// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// ties a MagicIndicator to a ViewPager, written from how the app's code calls it.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Ties a {@link MagicIndicator} to a {@link ViewPager}. */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * From now on the pager's page events reach {@code magicIndicator}. Binding again to the same
     * pager changes nothing; binding to another pager first detaches it from the earlier one.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The library's bind adds a fresh listener on every call; this stub ignores a repeat bind
        // to the same pager and unhooks the earlier pager.
        if (magicIndicator.boundPager == viewPager && magicIndicator.boundListener != null) {
            return;
        }
        if (magicIndicator.boundPager != null && magicIndicator.boundListener != null) {
            magicIndicator.boundPager.removeOnPageChangeListener(magicIndicator.boundListener);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        magicIndicator.boundPager = viewPager;
        magicIndicator.boundListener = listener;
    }
}
