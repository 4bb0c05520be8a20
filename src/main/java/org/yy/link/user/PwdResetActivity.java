/*
 * Lets a user reset a password by phone. The send-code button validates the phone, runs a captcha
 * dialog and, on success, starts a 59-second resend countdown. The countdown lives in the
 * countdown field, and timerHandler ticks it down by reposting itself through scheduleTick. The
 * submit button validates phone and code and passes them to the presenter. After a successful
 * reset, the input area is replaced by resultText, and the submit button closes the screen instead
 * of submitting again.
 */
package org.yy.link.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.yy.link.base.BaseActivity;

import unnamed.ResultCallback;
import unnamed.CaptchaDialog;
import unnamed.PhonePatterns;
import unnamed.PwdResetBinding;
import unnamed.ToastUtil;
import unnamed.UserPresenter;

public class PwdResetActivity extends BaseActivity {

    public UserPresenter presenter;
    public PwdResetBinding binding;
    /**
     * Seconds left before the send-code button is usable again; 0 when idle, set to 59 on captcha
     * success and decremented only by timerHandler.
     */
    public int countdown = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PwdResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new UserPresenter();

        binding.backButton.setOnClickListener(v -> onBackPressed());

        binding.sendCodeButton.setOnClickListener(v -> {
            // An empty phone, or one that PhonePatterns.PHONE does not find, shows a toast and
            // returns before the button is touched, so it stays enabled.
            if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
                ToastUtil.show(2131558611);
                return;
            }
            if (!PhonePatterns.PHONE.matcher(binding.phoneInput.getText().toString()).find()) {
                ToastUtil.show(2131558579);
                return;
            }
            // Disabled before the dialog opens so a second tap cannot open another one; onFailure
            // re-enables it, while onSuccess keeps it disabled until the countdown reaches zero.
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setText(2131558637);
            new CaptchaDialog(this, binding.phoneInput.getText().toString(), "resetPwd", new CaptchaDialog.CaptchaListener() {
                @Override
                public void onSuccess() {
                    countdown = 59;
                    binding.sendCodeButton.setText(countdown + "s");
                    scheduleTick();
                }

                @Override
                public void onFailure() {
                    binding.sendCodeButton.setEnabled(true);
                    binding.sendCodeButton.setText(2131558633);
                }
            }).show();
        });

        binding.submitButton.setOnClickListener(v -> {
            // resultText only becomes visible in onResetSuccess, so a tap in that state closes the
            // activity rather than resubmitting.
            if (binding.resultText.getVisibility() == View.VISIBLE) {
                finish();
                return;
            }
            submitReset();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
        // Dropping queued ticks keeps handleMessage from touching the binding after the activity
        // is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
    }

    public final void scheduleTick() {
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(1), 1000);
    }

    public final void submitReset() {
        String phone = binding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(2131558611);
            return;
        }
        if (!PhonePatterns.PHONE.matcher(phone).find()) {
            ToastUtil.show(2131558579);
            return;
        }
        String captcha = binding.captchaInput.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.show(2131558465);
            return;
        }
        hideKeyboard();
        showLoadingDialog();

        presenter.resetPassword(phone, captcha, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onResetSuccess((String) result);
            }

            @Override
            public void onError(String error) {
                PwdResetActivity.this.dismissLoadingDialog();
                ToastUtil.show(error);
            }

            // The result is cast to String and shown in resultText through a format resource;
            // inputLayout is hidden, so the form cannot be edited again.
            void onResetSuccess(String pwd) {
                PwdResetActivity.this.dismissLoadingDialog();
                ToastUtil.show(2131558618);
                binding.inputLayout.setVisibility(View.GONE);
                binding.resultText.setText(getString(2131558601, pwd));
                binding.resultText.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.phoneInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(binding.captchaInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Counts the resend timer down once per second
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: onSuccess sets 59, the first tick makes 58 and reposts, and the tick that
            // makes 0 restores the label and enables the button, about 59 seconds after the
            // captcha.
            countdown--;
            if (countdown > 0) {
                scheduleTick();
                binding.sendCodeButton.setText(countdown + "s");
                binding.sendCodeButton.setEnabled(false);
            } else {
                binding.sendCodeButton.setText(2131558633);
                binding.sendCodeButton.setEnabled(true);
            }
        }
    };
}
