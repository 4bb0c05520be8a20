package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.bean.Pwd;
import org.yy.link.databinding.DialogPwdAddBinding;

/**
 * A vault entry's title, account, password and note: empty to add one, filled to edit one. OK
 * writes the fields into the entry (a new one, or the one being edited) and hands it on.
 */
public class PwdDialog extends Dialog {

    public PwdDialog(Context context, Callback2<Pwd> callback) {
        this(context, new Pwd(), callback);
    }

    public PwdDialog(Context context, final Pwd pwd, final Callback2<Pwd> callback) {
        super(context, R.style.CommonDialogTheme);
        final DialogPwdAddBinding binding = DialogPwdAddBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_pwd_add, null));
        binding.etTitle.setText(pwd.title);
        binding.etAccount.setText(pwd.account);
        binding.etPwd.setText(pwd.pwd);
        binding.etExtral.setText(pwd.extral);
        binding.btnOk.setOnClickListener(v -> {
            pwd.title = binding.etTitle.getText().toString();
            pwd.account = binding.etAccount.getText().toString();
            pwd.pwd = binding.etPwd.getText().toString();
            pwd.extral = binding.etExtral.getText().toString();
            dismiss();
            callback.call(pwd);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
