/*
 * A plain Dialog in the shared dialog theme whose only content is the inflated loading layout;
 * callers show and dismiss it around their request.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import org.yy.link.R;
import org.yy.link.databinding.DialogLoadingBinding;

/**
 * A spinner over the screen while a request runs. Back closes it, an outside tap does not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialogTheme);
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        // Only outside touches are turned off; Back-button cancel is left at Dialog's default.
        setCanceledOnTouchOutside(false);
    }
}
