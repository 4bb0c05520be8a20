/*
 * Builds the dialog from the dialog_ua layout with the field set to the current user agent. Each
 * preset button only overwrites the field. OK closes the dialog and passes the trimmed text and
 * the checkbox state to UserAgentSelectListener.onSelect. Cancel only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import org.yy.link.R;
import org.yy.link.databinding.DialogUaBinding;

/**
 * Picks the browser's user agent: a preset (default, PC, iPhone, iPad) fills the field, which can
 * also be typed in; OK hands it, and whether "remember" is ticked, to the listener.
 */
public class UserAgentDialog extends Dialog {
    public static final String PC = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    public static final String IPHONE = "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X)"
            + " AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1";
    public static final String IPAD = "Mozilla/5.0 (iPad; CPU OS 17_0 like Mac OS X)"
            + " AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1";

    public UserAgentDialog(final Context context, String currentUa, final UserAgentSelectListener listener) {
        super(context, R.style.CommonDialogTheme);
        final DialogUaBinding binding = DialogUaBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_ua, null));
        binding.editText.setText(currentUa);
        // The default string is asked of WebSettings at tap time, so it is this device's WebView
        // default rather than a fixed constant like the other three.
        binding.btnDefault.setOnClickListener(v -> binding.editText.setText(WebSettings.getDefaultUserAgent(context)));
        binding.btnPc.setOnClickListener(v -> binding.editText.setText(PC));
        binding.btnIphone.setOnClickListener(v -> binding.editText.setText(IPHONE));
        binding.btnIpad.setOnClickListener(v -> binding.editText.setText(IPAD));
        binding.btnOk.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the page reload the listener
            // starts happens with the dialog already gone. The field and checkbox are still read
            // from the binding after dismissal.
            dismiss();
            // Trimming means an entry of only spaces reaches the listener as an empty string.
            listener.onSelect(binding.editText.getText().toString().trim(), binding.checkBox.isChecked());
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
