/*
 * Title view for a MagicIndicator navigator. It stores a normal and a selected colour, and the
 * navigator drives it through the IPagerTitleView callbacks: it snaps to one colour on select or
 * deselect and blends between the two by the scroll fraction on enter or leave.
 */
package org.yy.link.view.indicator;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose colour moves from the normal to the selected colour as its page comes in.
 */
public class CommonPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    public int normalColor;
    public int selectedColor;

    public CommonPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Shows the normal colour at once, since a new title starts unselected; setSelectedColor
        // only stores its value until onSelected or onEnter uses it.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Blends channel by channel: at enterPercent 0 the text is normalColor, at 1 it is
        // selectedColor, and at 0.5 each ARGB channel lies halfway between them.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The same blend run the other way, from selected back to normal as leavePercent goes from
        // 0 to 1.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
    }
}
