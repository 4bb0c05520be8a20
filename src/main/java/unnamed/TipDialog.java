/*
 * Dialog whose show displays it only while the tip_known preference is unset. OK sets the
 * preference; Cancel just closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogTipBinding;

/**
 * How to add links, shown on start until the user says they know it.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context, R.style.CommonDialogTheme);
        DialogTipBinding binding = DialogTipBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_tip, null));
        binding.title.setText(R.string.tip_title);
        binding.des.setText(R.string.tip_message);
        binding.btnOk.setText(R.string.tip_known);
        binding.btnOk.setOnClickListener(v -> {
            // Stored before dismissing, so every later show of any TipDialog does nothing. Cancel
            // leaves the flag unset, so the tip appears again next time.
            Prefs.putBoolean("tip_known", true);
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        if (!Prefs.getBoolean("tip_known")) {
            super.show();
        }
    }
}
