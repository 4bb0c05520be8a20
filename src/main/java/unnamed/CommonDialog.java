/*
 * A builder-made dialog. The Builder gathers a layout resource, a size and a map of view ids to
 * click listeners. The constructor sets the layout, attaches each listener to its view and sizes
 * the window, converting dp to pixels.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.yy.link.R;

/**
 * A dialog over any layout, with click listeners on views of it by id.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Builder builder) {
        super(builder.context, R.style.CommonDialogTheme);
        setContentView(builder.layoutRes);
        // Listeners attach after setContentView, because findViewById only finds views of the
        // layout already set; a missing id gives null and the call throws.
        for (int i = 0; i < builder.clickListeners.size(); i++) {
            findViewById(builder.clickListeners.keyAt(i))
                    .setOnClickListener(builder.clickListeners.valueAt(i));
        }
        // The window's layout is set after its content, and both sides default to WRAP_CONTENT.
        getWindow().setLayout(toPx(builder.width), toPx(builder.height));
    }

    /**
     * Positive sizes are dp; MATCH_PARENT and WRAP_CONTENT pass through.
     */
    private int toPx(int size) {
        // Adds 0.5 to round to the nearest pixel: 15 dp at density 1.5 is 22.5, which becomes 23.
        // Zero and the negative LayoutParams constants are returned unchanged.
        return size > 0 ? (int) (size * getContext().getResources().getDisplayMetrics().density + 0.5f) : size;
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Keyed by view id, so a second listener for the same id replaces the first.
         */
        private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * @param width dp, or a ViewGroup.LayoutParams constant
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * @param height dp, or a ViewGroup.LayoutParams constant
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * The layout must hold a view with viewId.
         */
        public Builder setClickListener(int viewId, View.OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
