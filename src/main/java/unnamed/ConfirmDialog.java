/*
 * Three constructors fill three different layouts but share one flow: OK and Cancel dismiss first
 * and then hand a result on. The checkbox form keeps its state in the checked field. The
 * message-resource form reports cancels through cancelListener. The Builder form reads its
 * callback and data from the builder when OK is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.yy.link.R;
import org.yy.link.databinding.DialogPermissionBinding;
import org.yy.link.databinding.DialogSelectConfirmBinding;
import org.yy.link.databinding.DialogTipBinding;

/**
 * Asks the user to confirm. Three forms:
 * <ul>
 * <li>title, message and a checkbox: OK hands (checked, data) to a ConfirmDialogListener;</li>
 * <li>{@link Builder}: title, optional confirm-button text, OK hands the data to a Callback2;</li>
 * <li>a message resource: OK calls onOk, Cancel (the button or back) calls the cancel listener.</li>
 * </ul>
 * OK and Cancel close the dialog first.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogListener<T> {
        void onConfirm(boolean checked, T data);
    }

    /**
     * Read only at cancel time, so it may be set after construction; only the message-resource
     * form uses it.
     */
    private Callback2 cancelListener;
    /**
     * Starts unticked for every new dialog; only the toggle below changes it.
     */
    private boolean checked;

    /**
     * The message is the checkbox's text, so it should say what ticking it does.
     */
    public <T> ConfirmDialog(Context context, String title, String message, final T data,
                             final ConfirmDialogListener<T> listener) {
        super(context, R.style.CommonDialogTheme);
        final DialogSelectConfirmBinding binding = DialogSelectConfirmBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_select_confirm, null));
        binding.title.setText(title);
        binding.tvSelect.setText(message);
        // Draws the unticked box before the dialog shows.
        showChecked(binding);
        // One toggle serves both the box icon and its text, so tapping either flips the state and
        // redraws the icon.
        View.OnClickListener toggle = v -> {
            checked = !checked;
            showChecked(binding);
        };
        binding.ivSelect.setOnClickListener(toggle);
        binding.tvSelect.setOnClickListener(toggle);
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            // Hands on the state at the moment of the click, for example false if the box was
            // never touched.
            listener.onConfirm(checked, data);
        });
        // Cancel here only closes the dialog; this form has no cancel callback, for the button or
        // for the back key.
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    /**
     * @param onOk called with null
     */
    public ConfirmDialog(Context context, int messageRes, final Callback2 onOk) {
        super(context, R.style.CommonDialogTheme);
        DialogPermissionBinding binding = DialogPermissionBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_permission, null));
        binding.title.setText(messageRes);
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            // dismiss does not trigger the cancel listener set below, so OK never also runs the
            // cancel path.
            onOk.call(null);
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            // dismiss fires no cancel event, so the button calls onCancelled itself. The back key
            // reaches it through the listener below, and each path runs it once.
            onCancelled();
        });
        // Back, when the dialog is cancelable.
        setOnCancelListener(dialog -> onCancelled());
        setContentView(binding.getRoot());
    }

    /**
     * Private: this form is reached only through Builder.build().
     */
    private <T> ConfirmDialog(final Builder<T> builder) {
        super(builder.context, R.style.CommonDialogTheme);
        DialogTipBinding binding = DialogTipBinding.bind(
                LayoutInflater.from(builder.context).inflate(R.layout.dialog_tip, null));
        binding.title.setText(builder.title);
        binding.des.setVisibility(View.GONE);
        // Without custom text, the button keeps the layout's own label.
        if (builder.confirmText != null) {
            binding.btnOk.setText(builder.confirmText);
        }
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            // A builder without a callback gives a dialog whose OK only closes it.
            if (builder.callback != null) {
                builder.callback.call(builder.data);
            }
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    private void onCancelled() {
        // With no listener set, cancelling is a plain close.
        if (cancelListener != null) {
            cancelListener.call(null);
        }
    }

    private void showChecked(DialogSelectConfirmBinding binding) {
        binding.ivSelect.setImageResource(checked ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }

    /**
     * Called with null when the message-resource form is cancelled.
     */
    public void setCancelListener(Callback2 cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Collects the settings for the title-only form, and each setter returns the builder for
     * chaining. Every build call makes a new dialog that reads from this same builder.
     */
    public static class Builder<T> {
        private final Context context;
        private String title;
        private String confirmText;
        private Callback2<T> callback;
        private T data;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder<T> setCallback(Callback2<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The data OK hands to the callback.
         */
        public Builder<T> setData(T data) {
            this.data = data;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
