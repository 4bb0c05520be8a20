/*
 * Login screen offering phone-and-code login and login through an IWXAPI auth request, both gated
 * on the agreement checkbox. Two text watchers keep phoneValid and codeValid in step with the
 * inputs and enable the buttons from them and from countdown. Requests go through LoginPresenter,
 * and results come back as EventBus events. The activity registers for them at the end of onCreate
 * and unregisters in onDestroy.
 */
package org.yy.link.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.yy.link.MainActivity;
import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityLoginBinding;
import org.yy.link.web.BrowserActivity;

import unnamed.AuthEvent;
import unnamed.LoginPresenter;
import unnamed.Logger;
import unnamed.PhoneVerifyEvent;
import unnamed.ToastUtil;
import unnamed.WxApiHolder;
import unnamed.WxLoginEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    public LoginPresenter presenter;
    public boolean phoneValid, codeValid;
    public ActivityLoginBinding binding;
    /**
     * Seconds left before the send button may be enabled again. Any value above zero stops the
     * phone watcher from enabling it.
     */
    public int countdown = 0; // 发送按钮避免重复发送的倒计时

    // 验证码限时
    public Handler handler = new Handler() {
        // Each message is one second of countdown, and its what value is not checked. Starting
        // from 59, the button shows 58s after one second and reaches 0 after 59 ticks. At 0 the
        // text is restored, and the button is re-enabled only if the phone number is still valid.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown > 0) {
                scheduleCountdownTick();
                binding.btnSendCode.setText(countdown + "s");
            } else {
                binding.btnSendCode.setText(2131624145);
                if (phoneValid) {
                    binding.btnSendCode.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new LoginPresenter();

        // 用户使用协议点击
        binding.user.setOnClickListener(v ->
                BrowserActivity.start(LoginActivity.this, "https://app.example/public/user_protocol.html"));

        phoneValid = false;
        codeValid = false;
        // 手机号变化
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // A number is valid only when it is exactly 11 digits. An invalid number disables
                // both buttons, even while a countdown runs.
                if (TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s)
                        || s.length() != 11) {
                    binding.btnSendCode.setEnabled(false);
                    binding.btnComplete.setEnabled(false);
                    phoneValid = false;
                } else {
                    phoneValid = true;
                    if (codeValid) {
                        binding.btnComplete.setEnabled(true);
                    }
                    // While a countdown runs, the send button stays disabled even after the number
                    // becomes valid again.
                    if (countdown <= 0) {
                        binding.btnSendCode.setEnabled(true);
                    }
                }
            }
        });

        // 密码变化
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code counts as valid; no length or digit check is made here.
                if (TextUtils.isEmpty(s)) {
                    binding.btnComplete.setEnabled(false);
                    codeValid = false;
                } else {
                    codeValid = true;
                    if (phoneValid) {
                        binding.btnComplete.setEnabled(true);
                    }
                }
            }
        });

        // 验证码发送
        binding.btnSendCode.setOnClickListener(v -> {
            presenter.reset();
            presenter.sendVerifyCode(binding.etPhone.getText().toString());
            // 验证码获取时间60s
            countdown = 59;
            binding.btnSendCode.setEnabled(false);
            binding.btnSendCode.setText(2131624149);
        });

        // 登录
        binding.btnComplete.setOnClickListener(v -> {
            // Login is refused with a toast until the agreement checkbox is ticked; the same check
            // guards the IWXAPI login.
            if (!binding.checkbox.isChecked()) {
                ToastUtil.show(2131624080);
                return;
            }

            // The loading dialog shown here is dismissed by handleLogin only for types 0, 2 and 3.
            presenter.reset();
            hideKeyboard();
            showLoadingDialog();
            presenter.loginByPhone(binding.etPhone.getText().toString(),
                    binding.etCode.getText().toString());
        });

        // 使用微信号登录
        binding.btnWechatLogin.setOnClickListener(v -> {
            if (!binding.checkbox.isChecked()) {
                ToastUtil.show(2131624080);
                return;
            }
            IWXAPI api = WxApiHolder.getApi();
            if (api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // Using the current time in milliseconds gives each request a different state
                // value.
                req.state = "" + System.currentTimeMillis(); // 用当前时间作为唯一标识
                api.sendReq(req);
                showLoadingDialog();
            } else {
                ToastUtil.show(2131624265);
            }
        });

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        EventBus.getDefault().unregister(this);
        // Drops pending countdown ticks so none run against the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleCountdownTick() {
        handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
    }

    /**
     * 统一处理登录事件
     * @param event 登录事件
     */
    @Subscribe
    public void handleLogin(AuthEvent event) {
        // Type 0 opens MainActivity and closes this screen, while types 2 and 3 only show an error
        // toast. Any other type is ignored, including the 1 that UserInfoActivity.logout posts.
        switch (event.type) {
            case 0:
                ToastUtil.show(2131624067);
                dismissLoadingDialog();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                break;

            case 2:
                ToastUtil.show(2131624064);
                dismissLoadingDialog();
                break;

            case 3:
                ToastUtil.show(2131624001);
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * 验证码发送
     * @param event 验证码发送
     */
    @Subscribe
    public void handlePhoneVerify(PhoneVerifyEvent event) {
        switch (event.getStatus()) {
            case 0:
                ToastUtil.show(2131624148);
                // Shows the value set by the send click, and the first tick one second later
                // starts counting down.
                binding.btnSendCode.setText(countdown + "s");
                scheduleCountdownTick();
                break;

            case 1:
                ToastUtil.show(2131624147);
                // On this status the send button is hidden rather than re-enabled, and countdown
                // stays above zero.
                binding.btnSendCode.setVisibility(View.GONE);
                break;

            case 2:
                ToastUtil.show(2131624146);
                binding.btnSendCode.setText(2131624145);
                countdown = 0; // 发送失败或服务异常的时候，允许重新发送
                binding.btnSendCode.setEnabled(true);
                break;
        }
    }

    /**
     * 微信登录，获取微信code，如果成功，那么需要用该code向开发者服务器获取用户信息
     * @param event 微信登录事件
     */
    @Subscribe
    public void handleWXLoginEvent(WxLoginEvent event) {
        Logger.debug("handleWXLoginEvent " + event.getCode());
        if (event.isSuccess()) {
            // On success the code goes to loginByWx and the loading dialog stays up; on failure
            // the dialog is dismissed at once.
            presenter.loginByWx(event.getCode());
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the soft keyboard for the windows of both input fields. HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown with SHOW_FORCED open.
        imm.hideSoftInputFromWindow(binding.etCode.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(binding.etPhone.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
