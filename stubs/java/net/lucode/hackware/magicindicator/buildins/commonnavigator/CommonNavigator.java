// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// the navigator that lays the adapter's titles in a scrolling row with the indicator under them,
// written from how the app's code uses it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal, scrolling row of the adapter's title views, with the adapter's indicator laid over
 * the row. Page events (from {@link net.lucode.hackware.magicindicator.MagicIndicator}) select and
 * deselect titles, blend them through onEnter/onLeave while the pager scrolls, move the indicator
 * and keep the selected title in view.
 */
public class CommonNavigator extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0; // ViewPager.SCROLL_STATE_IDLE

    private final HorizontalScrollView scrollView;
    private final FrameLayout row;
    private final LinearLayout titleLayout;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private int selectedIndex;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastScrollPosition = -1f;
    private boolean leftToRight = true;
    /** Titles known to be at rest in the left (unselected) state. */
    private boolean[] restingLeft = new boolean[0];

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setFillViewport(true);
        addView(scrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        row = new FrameLayout(context);
        scrollView.addView(row, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(titleLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** Uses {@code adapter} for titles and indicator and builds the row from it. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Builds the row at once, even before the navigator is attached; the library defers the
        // first build until the navigator is attached to a MagicIndicator.
        rebuild();
    }

    /** Rebuilds the row: asks the adapter again for the count, every title and the indicator. */
    public void notifyDataSetChanged() {
        rebuild();
    }

    private void rebuild() {
        titleLayout.removeAllViews();
        titles.clear();
        positions.clear();
        if (indicator != null) {
            row.removeView((View) indicator);
            indicator = null;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        Context context = getContext();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            // Throws on a title that is not a View, where the library silently skips it.
            if (!(title instanceof View)) {
                throw new IllegalStateException("title view " + i + " is not a View: " + title);
            }
            titles.add(title);
            titleLayout.addView((View) title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (adapter != null) {
            IPagerIndicator newIndicator = adapter.getIndicator(context);
            if (newIndicator != null) {
                // Throws on an indicator that is not a View, where the library leaves it out.
                if (!(newIndicator instanceof View)) {
                    throw new IllegalStateException("indicator is not a View: " + newIndicator);
                }
                indicator = newIndicator;
                row.addView((View) newIndicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        restingLeft = new boolean[count];
        selectedIndex = count == 0 ? 0 : Math.max(0, Math.min(selectedIndex, count - 1));
        lastScrollPosition = -1f;
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        settleTitles();
        if (indicator != null) {
            indicator.onPageScrollStateChanged(scrollState);
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        requestLayout();
        invalidate();
    }

    /** The selected title fully entered, every other one fully left. */
    private void settleTitles() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                titles.get(i).onEnter(i, count, 1f, leftToRight);
                restingLeft[i] = false;
            } else {
                titles.get(i).onLeave(i, count, 1f, leftToRight);
                restingLeft[i] = true;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        int offsetX = titleLayout.getLeft();
        int offsetY = titleLayout.getTop();
        for (IPagerTitleView title : titles) {
            View v = (View) title;
            PositionData data = new PositionData();
            data.mLeft = offsetX + v.getLeft();
            data.mTop = offsetY + v.getTop();
            data.mRight = offsetX + v.getRight();
            data.mBottom = offsetY + v.getBottom();
            // Content bounds here always come from the title's padding; the library takes them
            // from an IMeasurablePagerTitleView's own content bounds and otherwise uses the
            // title's whole bounds.
            data.mContentLeft = data.mLeft + v.getPaddingLeft();
            data.mContentTop = data.mTop + v.getPaddingTop();
            data.mContentRight = data.mRight - v.getPaddingRight();
            data.mContentBottom = data.mBottom - v.getPaddingBottom();
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(new ArrayList<>(positions));
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            scrollRowTo(selectedIndex, 0f, false);
        }
    }

    /** Scrolls the row so the point between titles {@code index} and {@code index + 1} is centred. */
    private void scrollRowTo(int index, float offset, boolean smooth) {
        if (positions.isEmpty() || scrollView.getWidth() == 0) {
            return;
        }
        int i = Math.max(0, Math.min(index, positions.size() - 1));
        int next = Math.min(i + 1, positions.size() - 1);
        float center = positions.get(i).horizontalCenter()
                + (positions.get(next).horizontalCenter() - positions.get(i).horizontalCenter()) * offset;
        int x = Math.round(center - scrollView.getWidth() / 2f);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        if (count == 0) {
            return;
        }
        float current = position + positionOffset;
        if (lastScrollPosition >= 0f && current != lastScrollPosition) {
            leftToRight = current > lastScrollPosition;
        }
        lastScrollPosition = current;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onLeave(i, count, positionOffset, leftToRight);
                restingLeft[i] = false;
            } else if (i == position + 1) {
                titles.get(i).onEnter(i, count, positionOffset, leftToRight);
                restingLeft[i] = false;
            } else if (!restingLeft[i]) {
                titles.get(i).onLeave(i, count, 1f, leftToRight);
                restingLeft[i] = true;
            }
        }
        scrollRowTo(position, positionOffset, false);
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        int previous = selectedIndex;
        selectedIndex = position;
        if (position >= 0 && position < count && previous != position) {
            if (previous >= 0 && previous < count) {
                titles.get(previous).onDeselected(previous, count);
            }
            titles.get(position).onSelected(position, count);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // With the pager at rest (a jump without scrolling, or a call from the app) no scroll
        // events follow, so titles and row are put in place here.
        if (scrollState == SCROLL_STATE_IDLE && position >= 0 && position < count) {
            if (previous != position) {
                leftToRight = position > previous;
            }
            settleTitles();
            scrollRowTo(position, 0f, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            lastScrollPosition = -1f;
        }
    }
}
