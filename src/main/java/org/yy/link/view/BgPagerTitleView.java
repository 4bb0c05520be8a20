/*
 * Tab title for a MagicIndicator CommonNavigator: a LinearLayout holding one centred TextView. Its
 * text colour and background colour are blended between normal and selected values as the pager
 * scrolls. The four colours are plain fields set through the setters and default to 0 until set,
 * so they should be assigned before scrolling starts. All colouring happens in onEnter and
 * onLeave, while onSelected and onDeselected do nothing.
 */
package org.yy.link.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BgPagerTitleView extends LinearLayout implements IPagerTitleView {
    public TextView textView;
    public int mSelectedColor;
    public int mNormalColor;

    public int mNormalBgColor;
    public int mSelectedBgColor;
    
    public BgPagerTitleView(Context context) {
        super(context);

        textView = new TextView(context);
        // The TextView fills the whole item, so the background colour covers the full tab, not
        // just the glyphs.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(textView, params);
        textView.setGravity(Gravity.CENTER);
    }

    public void setNormalBgColor(int color) {
        mNormalBgColor = color;
    }

    public void setSelectedBgColor(int color) {
        mSelectedBgColor = color;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // At enterPercent 0 both colours are the normal ones and at 1 the selected ones, with an
        // ARGB blend in between as the tab scrolls in.
        textView.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        textView.setBackgroundColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalBgColor, mSelectedBgColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // This mirrors onEnter with the ends swapped: leavePercent 0 keeps the selected colours,
        // and 1 reaches the normal ones.
        textView.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        textView.setBackgroundColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedBgColor, mNormalBgColor));
    }
}
