/*
 * Labelled row view that inflates its layout into itself and binds the child it finds by id. It
 * fills the title and content text from the item_title and item_content attributes of the choose
 * styleable. Callers can later replace the content, either with plain text or with a string
 * resource plus an arbitrary value that getValue returns.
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
import org.yy.link.databinding.ViewChooseItemBinding;

public class ChooseItem extends FrameLayout {
    public ViewChooseItemBinding binding;
    public Object value;

    public ChooseItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated layout to the FrameLayout, and the returned
        // view is searched for the binding's root.
        View view = inflater.inflate(2131427450, this);
        binding = ViewChooseItemBinding.bind(view.findViewById(2131231019));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.choose);
        // Both are read before recycle(), which must come after every read.
        String title = array.getString(R.styleable.choose_item_title);
        String content = array.getString(R.styleable.choose_item_content);
        array.recycle();

        binding.title.setText(title);
        binding.textView.setText(content);
    }

    /**
     * The resource text and the value are set together, so getValue reflects the last choice made
     * through this overload.
     */
    public void setContent(int resId, Object value) {
        binding.textView.setText(resId);
        this.value = value;
    }

    /**
     * Only the text changes here; a value set earlier stays and is still returned by getValue.
     */
    public void setContent(String text) {
        binding.textView.setText(text);
    }

    public Object getValue() {
        return value;
    }
}
