/*
 * Runs the launch gate. On first launch, a privacy dialog must be agreed to before the SDKs and ad
 * manager are initialized and a login check starts. Login state reaches handleLoginState in one of
 * two ways: directly from the application's current state, or as a LoginStateEvent over EventBus.
 * A ready, logged-in state tries to show a splash ad, retrying once after two seconds if no loader
 * is available. A ready, logged-out state opens the login screen. Each forward path starts the
 * next screen and finishes this one.
 */
package org.yy.link;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.yy.link.base.BaseActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.databinding.ActivitySplashBinding;
import org.yy.link.user.LoginActivity;
import org.yy.link.web.BrowserActivity;

import unnamed.AdManager;
import unnamed.AppSdk;
import unnamed.CommonDialog;
import unnamed.LoginStateEvent;
import unnamed.Prefs;
import unnamed.SplashAdListener;
import unnamed.SplashAdLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity {

    public MAppliction app;

    public ActivitySplashBinding binding;

    public Handler handler;
    /**
     * This is the second and last ad attempt, posted by loadAd. If a loader is still unavailable,
     * it skips the ad and goes straight to the main screen instead of scheduling another retry.
     */
    public Runnable loadAdRunnable = new Runnable() {
        @Override
        public void run() {
            // The delayed post still runs if the activity is finished within the two seconds, so
            // this returns early rather than loading an ad into a destroyed window.
            if (isDestroyed()) {
                return;
            }
            SplashAdLoader loader = AdManager.getInstance().loadSplash(SplashActivity.this, adListener);
            if (loader == null) {
                openMainActivity();
                return;
            }
            showAd(loader);
        }
    };
    /**
     * An ad failure and the user closing the ad both lead to the main screen, so the splash moves
     * on however the ad ends.
     */
    public SplashAdListener adListener = new SplashAdListener() {
        @Override
        public void onError(String msg) {
            openMainActivity();
        }

        @Override
        public void onClose() {
            openMainActivity();
        }
    };

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public CommonDialog dialog;

    /**
     * EventBus calls this for each LoginStateEvent posted while the activity is registered, for
     * example after checkLogin is triggered from the agree or retry button.
     */
    @Subscribe
    public void handleInit(LoginStateEvent event) {
        handleLoginState(event.state);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Retry restarts the login check and swaps the button back to the spinner. The result
        // arrives later through handleInit.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.checkLogin();
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.GONE);
            }
        });
        app = (MAppliction) getApplication();
        // Registration must come before checkPrivacy, because its paths can start checkLogin and
        // then wait for the resulting event.
        EventBus.getDefault().register(this);
        checkPrivacy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later login events from driving a finished activity.
        EventBus.getDefault().unregister(this);
    }

    public final void loadAd() {
        // A null loader means no splash ad can be shown yet. One retry is scheduled after 2000 ms
        // on a handler bound to this thread's looper.
        SplashAdLoader loader = AdManager.getInstance().loadSplash(this, adListener);
        if (loader == null) {
            handler = new Handler();
            handler.postDelayed(loadAdRunnable, 2000);
            return;
        }
        showAd(loader);
    }

    public final void checkPrivacy() {
        // Consent is already stored, so the dialog is skipped and the code acts on whatever login
        // state the application holds now.
        if (Prefs.getBoolean("agree_privacy")) {
            handleLoginState(app.getLoginState());
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setLayout(R.layout.dialog_privacy);
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setWidth(320);
        builder.setClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setClickListener(R.id.btn_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.putBoolean("agree_privacy", true);
                dialog.dismiss();
                AppSdk.init(getApplicationContext());
                AdManager.init(getApplicationContext());
                // The login check starts now that consent is given; its LoginStateEvent routes on.
                app.checkLogin();
            }
        });
        builder.setClickListener(R.id.tv_privacy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(SplashActivity.this,
                        "https://privacy.example/public/privacy.html");
            }
        });
        dialog = builder.build();
        // Back presses and outside taps can't dismiss the dialog, so the only ways out are the
        // agree and cancel buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    // 0: ready to continue, 1: failed (show retry), 2: loading
    public final void handleLoginState(int state) {
        switch (state) {
            case 0: {
                if (app.isLoggedIn()) {
                    loadAd();
                } else {
                    openLogin();
                }
                break;
            }
            case 1: {
                binding.progressBar.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public final void showAd(SplashAdLoader loader) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The ad area is the full screen width and the screen height minus the bottom margin. For
        // example, a 2340 px tall screen minus a 300 px margin gives 2040 px.
        int height = dm.heightPixels - getResources().getDimensionPixelSize(R.dimen.ad_margin_bottom);
        loader.load(binding.adContainer, width, height);
    }
}
