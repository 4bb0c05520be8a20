/*
 * Registration screen that validates the form locally, then hands phone, password and code to the
 * presenter. The send-code button uses a captcha-then-countdown flow: countdown holds the seconds
 * left, and timerHandler ticks it down once per second through scheduleTick. Both the register
 * button and the editor action on the repeat-password field call submitRegistration.
 * submitRegistration shows a loading dialog that handleLogin dismisses when an AuthEvent arrives.
 */
package org.yy.link.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.yy.link.base.BaseActivity;
import org.yy.link.web.BrowserActivity;

import unnamed.CaptchaDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AuthEvent;
import unnamed.Logger;
import unnamed.PhonePatterns;
import unnamed.RegisterBinding;
import unnamed.ToastUtil;
import unnamed.UserPresenter;

/**
 * Registers with a phone, an SMS code and a password. The outcome arrives as an AuthEvent through
 * EventBus, not through a callback.
 */
public class RegisterActivity extends BaseActivity {

    public UserPresenter presenter;
    public RegisterBinding binding;
    public int countdown = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new UserPresenter();

        // Both text links open fixed pages in BrowserActivity.
        binding.protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(RegisterActivity.this, "https://app.example/public/user_protocol.html");
            }
        });
        binding.disclaimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(RegisterActivity.this, "https://app.example/public/disclaimer.html");
            }
        });

        binding.backButton.setOnClickListener(v -> onBackPressed());

        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation failures show a toast and return before the button is disabled,
                // leaving it usable.
                if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
                    ToastUtil.show(2131558611);
                    return;
                }
                if (!PhonePatterns.PHONE.matcher(binding.phoneInput.getText().toString()).find()) {
                    ToastUtil.show(2131558579);
                    return;
                }
                // Disabled while the captcha dialog is open; onFailure re-enables it, and
                // onSuccess leaves it disabled for the countdown.
                binding.sendCodeButton.setEnabled(false);
                binding.sendCodeButton.setText(2131558637);
                // This CaptchaDialog constructor takes only the activity, the phone and the
                // listener, with no extra purpose string.
                new CaptchaDialog(RegisterActivity.this, binding.phoneInput.getText().toString(), new CaptchaDialog.CaptchaListener() {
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
            }
        });

        binding.passwordRepeatInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitRegistration();
                return true;
            }
        });

        binding.registerButton.setOnClickListener(v -> submitRegistration());

        // Registered last in onCreate and unregistered in onDestroy, so handleLogin only receives
        // events while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        // Removes queued ticks so handleMessage never updates the binding after destruction.
        timerHandler.removeCallbacksAndMessages(null);
    }

    public final void scheduleTick() {
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(1), 1000);
    }

    public final void submitRegistration() {
        // Checks run in the order agreement, phone, code, password, then repeat; the first failure
        // shows a toast and returns before the keyboard is hidden or the loading dialog is shown.
        if (!binding.agreeCheckBox.isChecked()) {
            ToastUtil.show(2131558551);
            return;
        }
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
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(2131558597);
            return;
        }
        String repeat = binding.passwordRepeatInput.getText().toString();
        // An empty repeat only reaches this check when a password was entered, because an empty
        // password is rejected above, so it always fails here.
        if (!password.equals(repeat)) {
            ToastUtil.show(2131558598);
            return;
        }
        hideKeyboard();
        showLoadingDialog();
        // No result returns here; the loading dialog stays up until handleLogin gets an AuthEvent
        // of type 0, 2 or 3.
        presenter.register(phone, password, captcha);

    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.passwordInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(binding.phoneInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(binding.passwordRepeatInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(binding.captchaInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Subscribe
    public void handleLogin(AuthEvent event) {
        Logger.debug("handleLogin " + event.type);
        // Type 0 dismisses the dialog and closes the screen, and types 2 and 3 only dismiss it.
        // Any other type is only logged and leaves the dialog showing.
        switch (event.type) {
            case 0:
                dismissLoadingDialog();
                finish();
                break;
            case 2:
            case 3:
                dismissLoadingDialog();
                break;
        }
    }

    // Counts the resend timer down once per second
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: starting from 59, ticks show 58 down to 1 and repost each time; the tick that
            // reaches 0 restores the label and enables the button.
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
