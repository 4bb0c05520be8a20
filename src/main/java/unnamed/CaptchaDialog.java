/*
 * A confirm dialog whose OK button dismisses it and posts the phone number to the SMS code
 * endpoint. The request's outcome, or a cancel by button or back key, is reported to the one
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.yy.link.R;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.databinding.DialogTipBinding;
import org.yy.link.user.api.UserApi;

/**
 * Asks before an SMS code goes to the phone, then has the server send it (user/code). The
 * listener hears onSuccess once it is sent, onFailure when sending fails or the user cancels.
 */
public class CaptchaDialog extends Dialog {

    public interface CaptchaListener {
        void onSuccess();

        void onFailure();
    }

    public CaptchaDialog(Context context, String phone, CaptchaListener listener) {
        // Uses the "register" type when the caller names none.
        this(context, phone, "register", listener);
    }

    /**
     * @param type what the code is for; the server sends the same kind of code for each
     */
    public CaptchaDialog(Context context, final String phone, String type, final CaptchaListener listener) {
        super(context, R.style.CommonDialogTheme);
        DialogTipBinding binding = DialogTipBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_tip, null));
        binding.title.setText(context.getString(R.string.captcha_send_title, phone));
        binding.des.setVisibility(View.GONE);
        binding.btnOk.setOnClickListener(v -> {
            // dismiss, unlike cancel, does not fire the cancel listener, so OK never also reports
            // onFailure.
            dismiss();
            UserApi api = ApiRetrofit.getInstance().getApi(UserApi.class);
            new BaseRepository().addSubscription(api.requestCode(phone), new BaseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    listener.onSuccess();
                }

                @Override
                public void onError(int statCode, String msg) {
                    // Shows the server's message before telling the listener.
                    ToastUtil.show(msg);
                    listener.onFailure();
                }
            });
        });
        // Uses cancel rather than dismiss, so the cancel listener below reports onFailure for the
        // button just as it does for the back key.
        binding.btnCancel.setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> listener.onFailure());
        setContentView(binding.getRoot());
    }
}
