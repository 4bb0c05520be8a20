/*
 * A Builder collects a context, an optional title and the listener, and create builds the dialog.
 * The constructor asks the listener for its texts once, inflates one row per text into the menu
 * column and gives each row a click handler bound to its index. Options that change after create
 * are not shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import org.yy.link.R;
import org.yy.link.databinding.DialogTextMenuBinding;
import org.yy.link.databinding.ItemTextBinding;

/**
 * A titled column of options that its listener names. A tap closes the dialog and hands the
 * option's position to the listener.
 */
public class MenuDialog extends Dialog {

    public interface OnMenuListener {
        /**
         * The options' texts, top to bottom.
         */
        List<String> getMenus();

        void onMenuClick(int position);
    }

    private MenuDialog(Builder builder) {
        super(builder.context, R.style.CommonDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        DialogTextMenuBinding binding = DialogTextMenuBinding.inflate(inflater);
        // The title view is only made visible when a title was given; otherwise the layout's own
        // visibility is kept.
        if (builder.title != null) {
            binding.title.setText(builder.title);
            binding.title.setVisibility(View.VISIBLE);
        }
        final OnMenuListener listener = builder.listener;
        // The options are read once, at construction; later changes to the list are not shown.
        List<String> menus = listener.getMenus();
        for (int i = 0; i < menus.size(); i++) {
            // A final copy of i for the click lambda, so each row reports its own index.
            final int position = i;
            // Passing true attaches the row to llMenu, so the rows appear in list order.
            ItemTextBinding item = ItemTextBinding.inflate(inflater, binding.llMenu, true);
            item.text.setText(menus.get(i));
            item.getRoot().setOnClickListener(v -> {
                // The dialog closes before the listener runs, so the listener is free to open
                // another dialog.
                dismiss();
                listener.onMenuClick(position);
            });
        }
        setContentView(binding.getRoot());
    }

    public static class Builder {
        private final Context context;
        private String title;
        private OnMenuListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Required before create.
         */
        public Builder setListener(OnMenuListener listener) {
            this.listener = listener;
            return this;
        }

        public MenuDialog create() {
            return new MenuDialog(this);
        }
    }
}
