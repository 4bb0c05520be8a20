/*
 * Builds the settings tab, with the user card, VIP purchase, floating-window switch, app-store
 * rating, sharing, about and update entries. MAppliction.currentUser and UpdateManager are read
 * when the view is built. Prefs holds the float switch under "float_open". EventBus events for
 * purchase, login, profile edits and update progress refresh the same views while the view exists.
 * Turning the float switch on runs startFloatWindow, which may detour through the overlay
 * permission screen and finish in onActivityResult with request code 100.
 */
package org.yy.link.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.yy.link.R;
import org.yy.link.base.BaseFragment;
import org.yy.link.base.MAppliction;
import org.yy.link.buy.BuyActivity;
import org.yy.link.buy.api.bean.BuyResult;
import org.yy.link.databinding.FragmentSettingsBinding;
import org.yy.link.fw.FloatService;
import org.yy.link.user.LoginActivity;
import org.yy.link.user.UserInfoActivity;
import org.yy.link.user.api.bean.User;

import unnamed.AppUtils;
import unnamed.AuthEvent;
import unnamed.Callback2;
import unnamed.ImageLoader;
import unnamed.IndexedTarget;
import unnamed.ModifyEvent;
import unnamed.ConfirmDialog;
import unnamed.PromoPopup;
import unnamed.Prefs;
import unnamed.ServiceDialog;
import unnamed.ToastUtil;
import unnamed.Tracker;
import unnamed.UpdateManager;
import unnamed.UrlOpener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView; every click listener and event handler
     * writes through it.
     */
    public FragmentSettingsBinding binding;
    /**
     * Created on the first share and then kept, so onBackPressed can close it.
     */
    public PromoPopup promoPopup;
    /**
     * Starts false for each new view; only onCreateView and updateEventHandle cases 1 and 0 write
     * it.
     */
    public boolean updateDownloaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.titleBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the header and the buy button send users who are not logged in to
                // LoginActivity first.
                if (MAppliction.currentUser == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
            }
        });
        binding.tvUrl.setText("https://app.example/");
        binding.itemGuanwang.setOnClickListener(v -> {
            UrlOpener.openUrl(getContext(), "https://app.example/");
        });
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MAppliction.currentUser == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), BuyActivity.class));
                }
                Tracker.getInstance().recordClick(getString(R.string.buy_vip));
            }
        });
        binding.itemService.setOnClickListener(v -> {
            new ServiceDialog(getContext()).show();
        });
        binding.switchFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already flipped when this runs, so isOpen is the new state. It is
                // saved at once, even if the permission flow later turns it back off through
                // turnOffFloatSwitch.
                boolean isOpen = binding.switchFloat.isOpened();
                if (isOpen) {
                    startFloatWindow();
                } else {
                    stopFloatService();
                }
                Prefs.putBoolean("float_open", isOpen);
                Tracker.getInstance().recordFloatSwitch(isOpen);

            }
        });
        // Restores the switch from the saved value each time the view is built.
        binding.switchFloat.setOpened(Prefs.getBoolean("float_open"));

        binding.itemRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the store listing for this package through a market: URI. If no app
                    // handles it, startActivity throws and a toast is shown instead.
                    Uri uri = Uri.parse("market://details?id=" + ToastUtil.getAppPackage());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.show(R.string.no_market_tip);
                    e.printStackTrace();
                }
                // This is written after the try block, so it is stored whether or not the store
                // opened.
                Prefs.putString("to_market", "complete");
                Tracker.getInstance().recordClick(getString(R.string.good_rate));
            }
        });
        binding.itemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromoPopup();
                Tracker.getInstance().recordClick(getString(R.string.popular_share));
            }
        });
        binding.itemAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
                Tracker.getInstance().recordClick(getString(R.string.about_app));
            }
        });
        binding.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateDownloaded is set below and in updateEventHandle. While it is true the click
                // installs the file, and an empty path does nothing. Otherwise it starts a check.
                if (updateDownloaded) {
                    String path = UpdateManager.getInstance().getDownloadPath();
                    if (!TextUtils.isEmpty(path)) {
                        AppUtils.installApk(getContext(), new File(path));
                    }
                } else {
                    UpdateManager.getInstance().checkUpdate(true);
                }
                Tracker.getInstance().recordClick(getString(R.string.check_for_update));
            }
        });
        // Reset on every view build and then re-derived from UpdateManager, so a value from an
        // earlier view is not kept.
        updateDownloaded = false;
        // Each branch of the following if/else replaces this text, so the version string is only a
        // default.
        binding.updateTV.setText(String.format(getString(R.string.current_version), "3.2"));
        // Downloaded is checked before checking, so a ready file takes precedence over a check
        // that is still running.
        if (UpdateManager.getInstance().isDownloaded()) {
            updateDownloaded = true;
            binding.updateTV.setText(R.string.checked);
            binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_accent));
        } else if (UpdateManager.getInstance().isChecking()) {
            binding.updateTV.setText(R.string.checking);
            binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_hint));
        } else {
            binding.updateTV.setText(R.string.no_update);
            binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_hint));
        }
        // Paired with the call in onDestroyView, so the @Subscribe handlers run only while the binding
        // exists.
        EventBus.getDefault().register(this);
        // Fills the card from the current user at build time; later changes arrive through the
        // EventBus handlers.
        updateUserInfo(MAppliction.currentUser);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Events sent while the view is gone are not delivered, so the card and update label are
        // rebuilt from scratch in the next onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This handler and the next two use EventBus's default posting mode and run on the thread that
     * posts their event.
     */
    @Subscribe
    public void handleBuyEvent(BuyResult result) {
        // The BuyResult itself is not read; the card is redrawn from MAppliction.currentUser as it
        // stands when the event arrives.
        updateUserInfo(MAppliction.currentUser);
    }

    @Subscribe
    public void handleLogin(AuthEvent event) {
        // Only type 0 updates the user card; other types leave it as it is.
        if (event.type == 0) {
            updateUserInfo(event.user);
        }
    }

    @Subscribe
    public void handleModifyEvent(ModifyEvent event) {
        // Only type 4 changes the card, and only its non-empty fields, so an edit that sends just
        // a new nickname keeps the current avatar.
        if (event.type == 4) {
            if (!TextUtils.isEmpty(event.body.avatar)) {
                ImageLoader.load(binding.ivAvatar, event.body.avatar);
            }
            if (!TextUtils.isEmpty(event.body.nickName)) {
                binding.tvUserName.setText(event.body.nickName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(IndexedTarget target) {
        // Types: 2 checking, 1 downloaded, 0 no update, 3 check failed, 4 service error. Other
        // values are ignored. Runs on the main thread because it updates views.
        switch (target.getType()) {
            // Only types 1 and 0 change updateDownloaded. Checking, failure and service errors
            // leave it as it was, so a ready download stays installable.
            case 2:
                // 检查中
                binding.updateTV.setText(R.string.checking);
                binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_hint));
                break;
            case 1:
                // 已下载，可以安装
                updateDownloaded = true;
                binding.updateTV.setText(R.string.checked);
                binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_accent));
                break;
            case 0:
                // 无更新
                updateDownloaded = false;
                binding.updateTV.setText(R.string.no_update);
                binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_hint));
                break;
            case 3:
                binding.updateTV.setText(R.string.check_fail);
                binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_hint));
                break;
            case 4:
                binding.updateTV.setText(R.string.service_error);
                binding.updateTV.setTextColor(getResources().getColor(R.color.c_text_hint));
                break;
        }
    }


    /**
     * 弹出分享菜单
     */
    public final void showPromoPopup() {
        if (promoPopup == null) {
            // The first call builds the popup with two fixed text strings and the site address;
            // later calls show the same instance.
            promoPopup = new PromoPopup(getActivity(), "\u4e91\u4e66\u7b7e",
                    "\u6c38\u4e45\u4fdd\u5b58\u6574\u7406\u60a8\u7684\u5168\u7f51\u6536\u85cf", "https://app.example/");
        }
        // The popup is anchored to the bottom of the activity's decor view with zero offsets.
        promoPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        Tracker.getInstance().recordPage("app", "app", "app");
    }

    public final void updateUserInfo(User user) {
        // With no user, the card shows the login prompt and default avatar. An expired VIP shows
        // the expired tip with the badge off. Otherwise the badge is on, and the text is either
        // the lifetime tip or the formatted expiry date.
        if (user == null) {
            binding.tvUserName.setText(R.string.login_tip);
            binding.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            binding.tvUserDes.setText(R.string.vip_tip);
            binding.ivVip.setSelected(false);
        } else {
            ImageLoader.load(binding.ivAvatar, user.avatar);
            binding.tvUserName.setText(user.nickName);
            if (user.expire) {
                binding.tvUserDes.setText(R.string.vip_expired_tip);
                binding.ivVip.setSelected(false);
            } else {
                if (user.forever) {
                    binding.tvUserDes.setText(R.string.vip_forever_tip);
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                    // The server's time is UTC (the trailing Z); it is shown as year/month/day in
                    // the device time zone.
                    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    parseFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    try {
                        // If expire_time is null or does not match that exact pattern, parse
                        // throws and the raw string is shown in the tip instead.
                        Date date = parseFormat.parse(user.expire_time);
                        binding.tvUserDes.setText(String.format(getString(R.string.vip_date_tip), format.format(date)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvUserDes.setText(String.format(getString(R.string.vip_date_tip), user.expire_time));
                    }

                }
                binding.ivVip.setSelected(true);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open share popup and reports the press as handled; otherwise the
        // base fragment decides.
        if (promoPopup != null && promoPopup.isShowing()) {
            promoPopup.dismiss();
            return true;
        }
        return super.onBackPressed();
    }

    public final void stopFloatService() {
        FloatService.stop(getContext());
    }

    public final void turnOffFloatSwitch() {
        // Resets both the switch and the saved preference, undoing the value written by the switch
        // click.
        binding.switchFloat.setOpened(false);
        Prefs.putBoolean("float_open", false);
    }

    /**
     * 开启悬浮窗，没有悬浮窗权限时先引导用户授权
     */
    public final void startFloatWindow() {
        try {
            // Before Android 6.0 (API 23), overlay permission is granted at install, so the check
            // only runs from M on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !Settings.canDrawOverlays(getContext())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(),
                        R.string.user_guide_float_permission, new Callback2() {
                    @Override
                    public void call(Object value) {
                        // Request code 100 ties this settings screen to onActivityResult, which
                        // checks the permission again on return.
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"
                                + ToastUtil.getAppPackage())), 100);
                    }
                });
                dialog.setCancelable(false);
                // Cancelling the dialog turns the switch and the saved state back off, so they
                // match the refused permission.
                dialog.setCancelListener(new Callback2() {
                    @Override
                    public void call(Object value) {
                        turnOffFloatSwitch();
                    }
                });
                dialog.show();
                // Returns without starting the service; in this path it starts only from
                // onActivityResult once the permission is granted.
                return;
            }
        } catch (Exception e) {
            // If the permission check throws, the error is logged and the service is started
            // anyway.
            e.printStackTrace();
        }
        FloatService.start(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result code is not used. The permission is checked again directly, and a refusal
            // shows a toast and resets the switch.
            if (!Settings.canDrawOverlays(getContext())) {
                ToastUtil.show(R.string.no_permission_tip);
                turnOffFloatSwitch();
            } else {
                // 开启服务
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatService.start(getContext());
                    }
                }, 1000L);
            }
        }
    }
}
