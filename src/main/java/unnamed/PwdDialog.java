/*
 * Both constructors build the same form; the one-argument form passes a new, empty Pwd. The fields
 * are filled from the given entry, and OK copies the typed text into a new Pwd carrying the same
 * _id before closing and calling the callback. Cancel only closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.bean.Pwd;
import org.yy.link.databinding.DialogPwdAddBinding;

/**
 * A vault entry's title, account, password and note: empty to add one, filled to edit one. OK
 * hands on a copy with the typed fields (and the entry's id); the entry itself stays as it is.
 */
public class PwdDialog extends Dialog {

    public PwdDialog(Context context, Callback2<Pwd> callback) {
        // A new Pwd is used, so the form starts from its unset fields and the copy carries that
        // entry's _id.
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
            Pwd typed = new Pwd();
            // Keeping _id lets the caller tell an edit of this entry from a new one.
            typed._id = pwd._id;
            // getText().toString() never yields null, so an empty field arrives as "".
            typed.title = binding.etTitle.getText().toString();
            typed.account = binding.etAccount.getText().toString();
            typed.pwd = binding.etPwd.getText().toString();
            typed.extral = binding.etExtral.getText().toString();
            // The dialog closes before the callback, so the callback may show a loading state or
            // another dialog.
            dismiss();
            callback.call(typed);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
