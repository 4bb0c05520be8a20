// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// what a title of the navigator's row is told, written from how the app's code implements it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title in a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}
 * row. An implementation must be an {@link android.view.View}.
 *
 * <p>At rest the selected title has had {@code onEnter(index, count, 1f, ...)} and every other one
 * {@code onLeave(index, count, 1f, ...)}. While the pager moves between pages p and p+1 with
 * offset f, title p gets {@code onLeave(p, count, f, ...)} and title p+1
 * {@code onEnter(p+1, count, f, ...)}. {@code leftToRight} is true while the selection moves
 * toward higher indexes.
 */
public interface IPagerTitleView {
    /** This title became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /** Moving toward this title; 1 means fully there. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** Moving away from this title; 1 means fully gone. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
