/*
 * Builds the quit question from dialog_quit_app and lets the optional ad holder draw into its
 * container.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogQuitAppBinding;

/**
 * Asks before the app closes, with the quit ad (when there is one) under the question.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context, NativeExpressAdHolder ad, final Callback2<Object> onExit) {
        super(context, R.style.CommonDialogTheme);
        DialogQuitAppBinding binding = DialogQuitAppBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_quit_app, null));
        // With no ad holder the container stays empty and only the question shows.
        if (ad != null) {
            ad.render(binding.container);
        }
        // OK does not dismiss: onExit gets null and decides how the app closes, while Cancel only
        // closes the dialog.
        binding.btnOk.setOnClickListener(v -> onExit.call(null));
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
