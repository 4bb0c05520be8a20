/*
 * Reuses one form for both cases: the two-argument constructor passes a new Followed, so the
 * fields start blank. OK writes into the given object, and when editing it is the caller's own
 * Followed that changes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogRssBuildBinding;
import org.yy.link.explore.api.bean.Followed;

/**
 * Asks for an RSS channel's name and URL, empty to add one or filled to edit one; OK closes it
 * and hands on the channel (its _id kept when editing).
 */
public class FollowDialog extends Dialog {

    public FollowDialog(Context context, Callback2<Followed> callback) {
        // A new Followed has no name or url yet, so both fields open empty.
        this(context, new Followed(), callback);
    }

    public FollowDialog(Context context, final Followed followed, final Callback2<Followed> callback) {
        super(context, R.style.CommonDialogTheme);
        final DialogRssBuildBinding binding = DialogRssBuildBinding.inflate(LayoutInflater.from(context), null, false);
        binding.etName.setText(followed.name);
        binding.etUrl.setText(followed.url);
        binding.btnOk.setOnClickListener(v -> {
            followed.name = binding.etName.getText().toString().trim();
            followed.url = binding.etUrl.getText().toString().trim();
            // The type is always set to RSS, whatever the object held before.
            followed.type = Followed.TYPE_RSS;
            // Closes before the callback runs, so the callback meets no open dialog.
            dismiss();
            callback.call(followed);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
