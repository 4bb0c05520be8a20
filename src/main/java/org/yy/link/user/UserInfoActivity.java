/*
 * Profile screen that shows MAppliction.currentUser and lets the user rename, log out or delete
 * the account. Nickname and avatar changes go through LoginPresenter.modify. They reach the views
 * and the cached user only when a ModifyEvent arrives over EventBus. One lazily created
 * LoadingDialog is shown before each request and hidden on every ModifyEvent or deletion result.
 * Logging out clears the session held in MAppliction and Prefs and restarts at SplashActivity.
 */
package org.yy.link.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.yy.link.R;
import org.yy.link.SplashActivity;
import org.yy.link.base.BaseActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.user.api.bean.ModifyBody;

import unnamed.AuthEvent;
import unnamed.Callback2;
import unnamed.ImageLoader;
import unnamed.InputDialog;
import unnamed.LoadingDialog;
import unnamed.LoginPresenter;
import unnamed.ModifyEvent;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseActivity {
    public ImageView avatarView;
    public TextView nicknameView, userIdView;

    public LoginPresenter presenter; // 登录业务界面

    public Dialog progressDialog;
    public InputDialog editDialog; // 用于修改一些单行信息

    public UserInfoActivity() {
        // 头像更新回调
        new Callback2<String>() {
            @Override
            public void call(String path) {
                updateAvatar(path);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427371);
        // The view with id backButton asks for confirmation, then deletes the account through the
        // presenter. Only a successful deletion logs out; a failure shows a toast.
        findViewById(R.id.backButton).setOnClickListener(v ->
                new AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(2131624258)
                        .setMessage(2131624018)
                        .setPositiveButton(2131624006, (dialog, which) -> {
                            dialog.dismiss();
                            showLoading();
                            presenter.deleteAccount(new ResultCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    hideLoading();
                                    logout();
                                }

                                @Override
                                public void onError(String err) {
                                    hideLoading();
                                    ToastUtil.show(2131624036);
                                }
                            });
                        })
                        .setNegativeButton(2131623990, (dialog, which) -> dialog.dismiss())
                        .show());
        findViewById(R.id.backIcon).setOnClickListener(v -> finish());
        // 昵称修改
        findViewById(R.id.nicknameLayout).setOnClickListener(view -> {
            // Any dialog still showing is closed first, so only one edit dialog exists at a time.
            // A new one is built on each tap, prefilled with the current nickname.
            if (editDialog != null && editDialog.isShowing()) {
                editDialog.dismiss();
            }
            editDialog = new InputDialog(UserInfoActivity.this,
                    2131624075, new InputDialog.InputDialogListener() {
                @Override
                public void onInput(String input, String initial) {
                    // Invalid input keeps the dialog open with a toast: an empty name, or one
                    // longer than 20 characters. A 20-character name is sent, but a 21-character
                    // one is not.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtil.show(2131624089);
                        return;
                    }
                    if (input.length() > 20) {
                        ToastUtil.show(2131624088);
                        return;
                    }
                    updateNickname(input);
                    editDialog.dismiss();
                }
            }, MAppliction.currentUser.nickName);
            editDialog.setLabel(2131624049);
            editDialog.show();
        });
        // 退出登录
        findViewById(R.id.logoutButton).setOnClickListener(v ->
                new AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(2131624068)
                        .setMessage(2131624070)
                        .setPositiveButton(2131624006, (dialog, which) -> {
                            dialog.dismiss();
                            logout();
                        })
                        .setNegativeButton(2131623990, (dialog, which) -> dialog.dismiss())
                        .show());
        avatarView = findViewById(R.id.avatarImage);
        nicknameView = findViewById(R.id.nicknameTextView);
        userIdView = findViewById(R.id.userIdTextView);
        // MAppliction.currentUser must already be set when this screen opens, since its fields are
        // read directly here.
        nicknameView.setText(MAppliction.currentUser.nickName);
        userIdView.setText(MAppliction.currentUser.userId);
        ImageLoader.load(avatarView, MAppliction.currentUser.avatar);
        // The listeners above reach the presenter only when clicked, which happens after this
        // assignment has run.
        presenter = new LoginPresenter();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理用户信息修改结果
     * @param event 修改事件
     */
    @Subscribe
    public void handleModifyEvent(ModifyEvent event) {
        // Type 4 applies whichever of avatar and nickname the body carries, to both the view and
        // the cached user. Each one shows a toast, so a body with both shows two. Types 5 to 8
        // only show error toasts.
        switch (event.type) {
            case 4: // 修改成功
                if (!TextUtils.isEmpty(event.body.avatar)) {
                    ImageLoader.load(avatarView, event.body.avatar);
                    MAppliction.currentUser.avatar = event.body.avatar;
                    ToastUtil.show(2131624076);
                }
                if (!TextUtils.isEmpty(event.body.nickName)) {
                    nicknameView.setText(event.body.nickName);
                    MAppliction.currentUser.nickName = event.body.nickName;
                    ToastUtil.show(2131624076);
                }
                break;

            case 5:
                ToastUtil.show(2131624036);
                break;

            case 6:
                ToastUtil.show(2131624088);
                break;

            case 7:
                ToastUtil.show(2131624086);
                break;

            case 8:
                ToastUtil.show(2131624087);
                break;
        }
        // Runs for every event type, including unlisted ones, so the loading dialog never outlives
        // a modify result.
        hideLoading();
    }

    /**
     * 隐藏加载动画
     */
    public final void hideLoading() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (progressDialog != null &&
                progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 更新名称
     * @param nickname 名称
     */
    public final void updateNickname(String nickname) {
        showLoading();
        // The body carries only the changed field plus the user id read from Prefs.
        ModifyBody body = new ModifyBody();
        body.nickName = nickname;
        body.userId = Prefs.getString("user_id");
        presenter.modify(body);
    }

    /**
     * 更新用户头像
     * @param path 用户头像来源
     */
    public final void updateAvatar(String path) {
        showLoading();
        ModifyBody body = new ModifyBody();
        // The path is sent as given, and the shown avatar changes only after a type 4 ModifyEvent.
        body.avatar = path;
        body.userId = Prefs.getString("user_id");
        presenter.modify(body);
    }


    /**
     * 退出登录操作
     */
    public final void logout() {
        // Posted before the session is cleared; LoginActivity.handleLogin has no case for type 1.
        EventBus.getDefault().post(new AuthEvent(1));
        MAppliction.userToken = null;
        MAppliction.userId = null;
        MAppliction.currentUser = null;
        // Token and id are stored as empty strings rather than removed. The stored to_file value
        // and MAppliction.category both go back to the same default value.
        Prefs.putString("user_token", "");
        Prefs.putString("user_id", "");
        Prefs.putString("to_file", "\u672a\u5206\u7c7b");
        MAppliction.category = "\u672a\u5206\u7c7b";

        // This screen is finished before SplashActivity is started, so it does not stay on the
        // back stack.
        finish();
        startActivity(new Intent(this, SplashActivity.class));
    }

    public final void showLoading() {
        // The LoadingDialog is created once and reused, and show is skipped while it is already
        // showing, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
