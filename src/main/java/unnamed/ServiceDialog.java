/*
 * Builds a dialog from the customer-service layout using the common dialog theme.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogCustomerServiceBinding;

/**
 * Shows the customer-service WeChat account; the button copies it to the clipboard.
 */
public class ServiceDialog extends Dialog {

    public ServiceDialog(Context context) {
        super(context, R.style.CommonDialogTheme);
        DialogCustomerServiceBinding binding = DialogCustomerServiceBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_customer_service, null));
        // Copies the account string from resources, confirms with a toast, then closes the dialog.
        binding.btnWechat.setOnClickListener(v -> {
            ClipUtil.copy(context, context.getString(R.string.service_wechat));
            ToastUtil.show(R.string.service_copied);
            dismiss();
        });
        // The dialog is not shown here; the caller must call show.
        setContentView(binding.getRoot());
    }
}
