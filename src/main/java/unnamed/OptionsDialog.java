/*
 * The options are turned into rows when the dialog is built; the callback and the item are only
 * given later, through show(callback, data). Each row keeps its index and, when tapped, closes the
 * dialog and passes the index and the current data to the current callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

import org.yy.link.R;
import org.yy.link.databinding.DialogTextMenuBinding;
import org.yy.link.databinding.ItemTextBinding;

/**
 * A column of options about one item. A tap closes the dialog and hands the option's position
 * and the item to the callback.
 */
public class OptionsDialog<T> extends Dialog {

    public interface Callback2<T> {
        void callback(int position, T data);
    }

    /**
     * Set by show(callback, data) and read when a row is tapped; one dialog can therefore be shown
     * again for another item.
     */
    private Callback2<T> callback;
    private T data;

    public OptionsDialog(Context context, List<String> options) {
        super(context, R.style.CommonDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DialogTextMenuBinding binding = DialogTextMenuBinding.inflate(inflater);
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            ItemTextBinding item = ItemTextBinding.inflate(inflater, binding.llMenu, true);
            item.text.setText(options.get(i));
            item.getRoot().setOnClickListener(v -> {
                dismiss();
                // When the plain show() was used, callback is null and a tap only closes the
                // dialog.
                if (callback != null) {
                    callback.callback(position, data);
                }
            });
        }
        setContentView(binding.getRoot());
    }

    /**
     * Callback and data are stored before the dialog appears, so a tap always sees the pair from
     * the most recent show.
     */
    public void show(Callback2<T> callback, T data) {
        this.callback = callback;
        this.data = data;
        show();
    }
}
