package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogTipBinding;

/**
 * A question with a message; OK hands the data to the callback.
 */
public class MessageDialog {

    public static class Builder {
        public final Context context;
        public String title;
        public String message;
        public String data;
        public Callback2<String> callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public Builder setCallback(Callback2<String> callback) {
            this.callback = callback;
            return this;
        }

        public Dialog build() {
            final Dialog dialog = new Dialog(context, R.style.CommonDialogTheme);
            DialogTipBinding binding = DialogTipBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_tip, null));
            binding.title.setText(title);
            binding.des.setText(message);
            binding.btnOk.setOnClickListener(v -> {
                dialog.dismiss();
                callback.call(data);
            });
            binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(binding.getRoot());
            return dialog;
        }
    }
}
