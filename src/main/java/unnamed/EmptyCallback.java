/*
 * Supplies LoadSir with the view_empty layout and fills in its icon and texts when the view is
 * created. Fields left at 0 or null keep whatever the layout shows. The fields are read only in
 * onViewCreate, so a change made after the view exists does not reach it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import org.yy.link.R;
import org.yy.link.databinding.ViewEmptyBinding;

/**
 * The page shown for an empty list, with the icon, title and message a screen sets through its
 * Builder; a tap on it loads again.
 */
public class EmptyCallback extends Callback {

    public int icon;
    public String title;
    public String message;

    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        ViewEmptyBinding binding = ViewEmptyBinding.bind(view);
        if (icon != 0) {
            binding.ivIcon.setImageResource(icon);
        }
        if (title != null) {
            binding.tvTitle.setText(title);
        }
        if (message != null) {
            binding.tvMessage.setText(message);
        }
    }

    /**
     * Every setter writes into the one EmptyCallback made with the Builder, so build() called
     * twice returns the same object, and a later setter call changes what was built earlier.
     */
    public static class Builder {
        public final EmptyCallback callback = new EmptyCallback();

        public Builder setIcon(int icon) {
            callback.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            callback.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            callback.message = message;
            return this;
        }

        public EmptyCallback build() {
            return callback;
        }
    }
}
