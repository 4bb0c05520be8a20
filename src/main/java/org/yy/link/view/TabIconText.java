/*
 * Inflates an icon-and-text tab, fills it from the img_title styleable attributes and ties its
 * colouring to the View selected state. Every setSelected call, including the one at the end of
 * the constructor, tints both the text and the icon.
 */
package org.yy.link.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import org.yy.link.R;
import org.yy.link.databinding.ViewIconTextTabBinding;

/**
 * A bottom tab: an icon over a word, in the accent colour while selected.
 */
public class TabIconText extends FrameLayout {

    public ViewIconTextTabBinding binding;

    public TabIconText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewIconTextTabBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.img_title);
        binding.text.setText(array.getString(R.styleable.img_title_item_title));
        int image = array.getResourceId(R.styleable.img_title_item_image, 0);
        // getResourceId returns the default 0 when the attribute is absent, so the layout's own
        // icon is kept in that case.
        if (image != 0) {
            binding.icon.setImageResource(image);
        }
        array.recycle();
        // Applies the unselected colour at once, before any caller selects a tab.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = getResources().getColor(selected ? R.color.colorAccent : R.color.c_tab_normal);
        binding.text.setTextColor(color);
        binding.icon.setColorFilter(color);
    }
}
