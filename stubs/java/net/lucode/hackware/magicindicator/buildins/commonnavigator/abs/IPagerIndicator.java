// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// what the navigator tells its indicator, written from how the app's code uses it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark drawn under the titles of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}. An
 * implementation must be an {@link android.view.View}; the navigator lays it over the whole row.
 */
public interface IPagerIndicator {
    /** The pager is between {@code position} and {@code position + 1}. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** {@code position} became the selected page. */
    void onPageSelected(int position);

    /** One of ViewPager's SCROLL_STATE_ values. */
    void onPageScrollStateChanged(int state);

    /** Where each title sits in the row, in the indicator's own coordinates, one per index. */
    void onPositionDataProvide(List<PositionData> dataList);
}
