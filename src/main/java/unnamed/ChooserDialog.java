/*
 * A two-button prompt built through its nested Builder. The builder collects a title, a message, a
 * value of type T and a callback. build passes the whole builder to the private constructor, which
 * puts the title and message into the dialog_tip layout and wires the buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogTipBinding;

/**
 * Asks before something is handed on (an Intent to start): title and message; OK hands the data
 * to the callback, Cancel closes.
 */
public class ChooserDialog<T> extends Dialog {

    private ChooserDialog(final Builder<T> builder) {
        super(builder.context, R.style.CommonDialogTheme);
        DialogTipBinding binding = DialogTipBinding.bind(
                LayoutInflater.from(builder.context).inflate(R.layout.dialog_tip, null));
        binding.title.setText(builder.title);
        binding.des.setText(builder.message);
        binding.btnOk.setOnClickListener(v -> {
            // The builder's value is read when OK is clicked, not at build time, so a later
            // setIntent on the same builder changes what is handed on.
            dismiss();
            // OK calls the callback with no null check, so setCallback must be called before the
            // dialog is shown.
            builder.callback.call(builder.intent);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    public static class Builder<T> {
        public Context context;
        public String title;
        public String message;
        public T intent;
        public Callback2<T> callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder<T> setIntent(T intent) {
            this.intent = intent;
            return this;
        }

        public Builder<T> setCallback(Callback2<T> callback) {
            this.callback = callback;
            return this;
        }

        public ChooserDialog<T> build() {
            return new ChooserDialog<>(this);
        }
    }
}
