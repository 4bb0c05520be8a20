/*
 * Title-and-image row view that inflates its layout into itself, binds the child found by id, and
 * fills it from the item_title and item_image attributes of the img_title styleable.
 */
package org.yy.link.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.yy.link.R;
import org.yy.link.databinding.ViewImgTitleItemBinding;

public class ImgTitleItem extends FrameLayout {
    public ViewImgTitleItemBinding binding;

    public ImgTitleItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131427458, this);
        binding = ViewImgTitleItemBinding.bind(view.findViewById(2131231019));

        // 2、读取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.img_title);
        String title = array.getString(R.styleable.img_title_item_title);
        // -1 is the default when no image attribute is given.
        int imgRes = array.getResourceId(R.styleable.img_title_item_image, -1);
        array.recycle();

        // 3、绑定到界面
        binding.textView.setText(title);
        // Without an image attribute the layout's own background is left as it is.
        if (imgRes != -1) {
            binding.imageView.setBackgroundResource(imgRes);
        }
    }
}
