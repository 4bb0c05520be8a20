/*
 * Main screen that swaps four tab fragments by tag with show/hide, runs a mini player bar tied to
 * the shared MediaController, and runs the ad, update-tip, clipboard-link and floating-window
 * flows. onCreate restores the last tab tag, wires the player controls and tabs, posts the tip and
 * update-check tasks on the Handler, registers with EventBus and adds a playback callback;
 * onDestroy undoes each of these. Playback callbacks feed updatePlaybackState and showNowPlaying,
 * which start or stop the progressUpdater loop that refreshes the seek bar through syncProgress.
 * The handler field is created in onCreate and set to null in onDestroy, so every posted task
 * relies on that window.
 */
package org.yy.link;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.yy.link.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.yy.link.base.BaseActivity;
import org.yy.link.base.BaseFragment;
import org.yy.link.base.MAppliction;
import org.yy.link.bean.Link;
import org.yy.link.databinding.ActivityMainBinding;
import org.yy.link.explore.AllExploreFragment;
import org.yy.link.fw.FloatService;
import org.yy.link.pwd.PwdContainerFragment;
import org.yy.link.settings.SettingFragment;
import org.yy.link.star.AllFragment;

import unnamed.AdEvent;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.AuthEvent;
import unnamed.Callback2;
import unnamed.ClipboardUtil;
import unnamed.ConfirmDialog;
import unnamed.ExitDialog;
import unnamed.IndexedTarget;
import unnamed.InstallRequest;
import unnamed.InterstitialAdHolder;
import unnamed.InterstitialAdListener;
import unnamed.LinkModel;
import unnamed.LinkModelImpl;
import unnamed.Logger;
import unnamed.MediaController;
import unnamed.MediaItem;
import unnamed.MessageDialog;
import unnamed.NativeExpressAdHolder;
import unnamed.Tracker;
import unnamed.Player;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.TipDialog;
import unnamed.ToastUtil;
import unnamed.UpdateManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    /**
     * Tag of the fragment now shown; switchFragment looks it up to hide it, and
     * onSaveInstanceState stores it under "lastFragmentTag".
     */
    public String currentFragmentTag;
    public MediaController playbackManager;
    public MediaController.MediaCallback playbackListener;

    /**
     * Handed to ExitDialog on the first back press; destroyed and cleared on an AdEvent or in
     * onDestroy.
     */
    public NativeExpressAdHolder exitAd;
    /**
     * Shown on every tab switch while non-null; once its close callback destroys and clears it,
     * later switches show nothing.
     */
    public InterstitialAdHolder interstitialAd;
    /**
     * Built lazily on the first back press and reused afterwards.
     */
    public ExitDialog exitDialog;
    public Handler handler;
    /**
     * Set when the user releases the seek bar so the next syncProgress keeps the dragged thumb
     * instead of overwriting it with the old position; that sync clears it again.
     */
    public boolean seeking = false;
    /**
     * Posted one second after onCreate and removed in onDestroy if it has not run yet.
     */
    public Runnable showTipTask = new Runnable() {
        @Override
        public void run() {
            TipDialog dialogTip = new TipDialog(MainActivity.this);
            dialogTip.show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the overlay-permission request sent from startFloatWindow; the
        // service starts only if the permission is now granted, one second later.
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                ToastUtil.show(2131624091);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatService.start(MainActivity.this);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the visible fragment's onBackPressed returns true, the press is consumed here and
        // does nothing else.
        Fragment fragment = fragmentManager.findFragmentByTag(currentFragmentTag);
        if(fragment instanceof BaseFragment) {
            if(((BaseFragment)fragment).onBackPressed()) {
                return;
            }
        }
        // Three cases: the first press builds and shows the dialog, a press while it is showing
        // exits, and a press after it was dismissed shows it again.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(this, exitAd, new Callback2<Object>() {
                @Override
                public void call(Object o) {
                    exitDialog.dismiss();
                    MainActivity.this.finish();
                    // Ends the whole process, not only this activity.
                    System.exit(0);
                }
            });
            exitDialog.show();
        } else if (exitDialog.isShowing()) {
            exitDialog.dismiss();
            MainActivity.this.finish();
            System.exit(0);
        } else {
            exitDialog.show();
        }
    }

    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragmentManager = getSupportFragmentManager();
        playbackManager = MediaController.getInstance(this);
        // A saved tag wins; with no saved state or an empty tag the star tab is used.
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString("lastFragmentTag");
        }
        if (TextUtils.isEmpty(currentFragmentTag)) {
            currentFragmentTag = "tag_fragment_star";
        }
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic refresh so it does not move the thumb while the user drags
                // it.
                handler.removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Set before seekTo so the immediate progressUpdater run skips one setProgress;
                // with no player the bar snaps back to 0 and the updater stays stopped.
                seeking = true;
                Player mediaPlayer = playbackManager.getPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    handler.post(progressUpdater);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        binding.btnPlaySwitch.setOnClickListener(v -> {
            Player mediaPlayer = playbackManager.getPlayer();
            if (mediaPlayer != null) {
                // Only playing and paused toggle; a click in any other state, such as buffering or
                // stopped, does nothing.
                int state = mediaPlayer.getState();
                if (state == PlaybackStateCompat.STATE_PLAYING) {
                    binding.btnPlaySwitch.setSelected(false);
                    mediaPlayer.pause();
                } else if (state == PlaybackStateCompat.STATE_PAUSED) {
                    binding.btnPlaySwitch.setSelected(true);
                    mediaPlayer.play();
                }
            }
        });
        binding.btnClose.setOnClickListener(v -> {
            playbackManager.close();
        });
        binding.btnNext.setOnClickListener(v -> {
            Player mediaPlayer = playbackManager.getPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.next();
            }
        });
        binding.btnPre.setOnClickListener(v -> {
            Player mediaPlayer = playbackManager.getPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.previous();
            }
        });
        // Runs before interstitialAd is assigned further down, so the first switch never shows an
        // interstitial.
        switchFragment(currentFragmentTag);
        binding.examTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment("tag_fragment_star");
            }
        });
        binding.settingsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment("tag_fragment_mine");
            }
        });
        binding.pwdTab.setOnClickListener(v -> {
            switchFragment("tag_fragment_pwd");
        });
        binding.exploreTab.setOnClickListener(v -> {
            switchFragment("tag_fragment_explore");
        });
        // Both delayed tasks need this handler, so it must exist before they are posted; the tip
        // appears at 1 s and the update check runs at 2 s.
        handler = new Handler();
        handler.postDelayed(updateCheckTask, 2000);
        handler.postDelayed(showTipTask, 1000);
        EventBus.getDefault().register(this);
        initAds(this);
        exitAd = AdManager.getInstance().loadNativeAd(this);
        // onClose destroys and clears the field so switchFragment stops showing it.
        interstitialAd = AdManager.getInstance().loadInterstitialAd(this, new InterstitialAdListener() {
            @Override
            public void onNoAd(String mesg) {
                Logger.debug("onNoAd screen");
            }

            @Override
            public void onClose() {
                if (MainActivity.this.interstitialAd != null) {
                    MainActivity.this.interstitialAd.destroy();
                    MainActivity.this.interstitialAd = null;
                }
            }
        });
        // Reopens the floating window on launch when the user left it switched on.
        if (Prefs.getBoolean("float_open")) {
            startFloatWindow();
        }
        linkModel = new LinkModelImpl();
        // If playback began before this activity existed, the bar is filled from the current
        // player before callbacks start arriving.
        Player mediaPlayer = playbackManager.getPlayer();
        if (mediaPlayer != null) {
            showNowPlaying(mediaPlayer.getCurrentItem(), true);
            updatePlaybackState(mediaPlayer.getPlaybackState(), true);
        }
        registerPlaybackListener();
    }

    public final void startFloatWindow() {
        try {
            // On Android M and later without overlay permission, the confirm dialog opens the
            // overlay settings for this package with request code 100, and the service start waits
            // for onActivityResult; an exception is only printed and the service is started
            // anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                ConfirmDialog dialog = new ConfirmDialog(MainActivity.this, 2131624041, new Callback2() {
                    @Override
                    public void call(Object o) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        MainActivity.this.startActivityForResult(intent, 100);
                    }
                });
                dialog.show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FloatService.start(this);
    }

    public Runnable updateCheckTask = new Runnable() {
        @Override
        public void run() {
            UpdateManager updateManager = UpdateManager.getInstance();
            updateManager.checkUpdate(false);
        }
    };

    /**
     * Keeps the callback in a field so unregisterPlaybackListener can remove exactly this
     * instance.
     */
    public final void registerPlaybackListener() {
        playbackListener = new MediaController.MediaCallback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                updatePlaybackState(state, true);
            }

            @Override
            public void onMediaChanged(MediaItem metadata) {
                showNowPlaying(metadata, true);
            }
        };
        playbackManager.addCallback(playbackListener);
    }

    /**
     * Clears the field after removal, so a second call does nothing.
     */
    public final void unregisterPlaybackListener() {
        if (playbackListener != null) {
            playbackManager.removeCallback(playbackListener);
            playbackListener = null;
        }
    }

    public final void updatePlaybackState(PlaybackStateCompat state, boolean animate) {
        int playbackState = state.getState();
        // Buffering keeps the button selected without starting the refresh loop; playing starts
        // the loop; any other state stops it and deselects the button.
        if (playbackState == PlaybackStateCompat.STATE_BUFFERING) {
            binding.btnPlaySwitch.setSelected(true);
        } else if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
            handler.post(progressUpdater);
            binding.btnPlaySwitch.setSelected(true);
        } else {
            handler.removeCallbacks(progressUpdater);
            binding.btnPlaySwitch.setSelected(false);
        }
        // Previous and next are enabled from the action bitmask; for example, actions that contain
        // ACTION_SKIP_TO_NEXT but not ACTION_SKIP_TO_PREVIOUS enable only the next button.
        long actions = state.getActions();
        if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
            binding.btnPre.setEnabled(true);
        } else {
            binding.btnPre.setEnabled(false);
        }
        if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            binding.btnNext.setEnabled(true);
        } else {
            binding.btnNext.setEnabled(false);
        }
        // Every call in this class passes true, so a stopped state always hides the bar.
        if (animate && playbackState == PlaybackStateCompat.STATE_STOPPED) {
            binding.layoutPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Title shows as "title-author", for example "Song-Singer"; a null item leaves the bar
     * unchanged.
     */
    public final void showNowPlaying(MediaItem metadata, boolean animate) {
        if (metadata == null) return;
        if (metadata instanceof MediaItem) {
            binding.tvPlayerTitle.setText(metadata.title + "-" + metadata.author);
        }
        binding.layoutPlayer.setVisibility(View.VISIBLE);
    }

    // Refreshes again at the next whole second of playback
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int current = syncProgress();
            // Example: position 2300 gives a delay of 700; with no player syncProgress returns 0,
            // so it keeps polling each second.
            handler.postDelayed(progressUpdater, 1000 - current % 1000);
        }
    };

    /**
     * Sets max to the duration, progress to the position (unless a seek just happened), secondary
     * progress to the buffered position, and both time labels; returns the position, or 0 with no
     * player.
     */
    public int syncProgress() {
        Player mediaPlayer = playbackManager.getPlayer();
        if (mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            int current = mediaPlayer.getPosition();
            int buffered = mediaPlayer.getBufferedPosition();
            binding.sbProgress.setMax(duration);
            if (!seeking) {
                binding.sbProgress.setProgress(current);
            } else {
                seeking = false;
            }
            binding.sbProgress.setSecondaryProgress(buffered);
            binding.tvTimeProgress.setText(MediaItem.formatTime(current));
            binding.tvTimeTotal.setText(MediaItem.formatTime(duration));
            return current;
        }
        return 0;
    }

    public LinkModel linkModel;

    /**
     * Adds the tab's fragment on first use, marks exactly one tab selected, hides the previous
     * fragment and shows the target in one transaction; an unknown tag changes no tab and shows a
     * fragment only if one already exists under that tag.
     */
    public final void switchFragment(String tag) {
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        }
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        androidx.fragment.app.Fragment targetFragment = fragmentManager.findFragmentByTag(tag);
        switch (tag) {
            case "tag_fragment_star":
                binding.examTab.setSelected(true);
                binding.exploreTab.setSelected(false);
                binding.pwdTab.setSelected(false);
                binding.settingsTab.setSelected(false);
                if (targetFragment == null) {
                    targetFragment = new AllFragment();
                    transaction.add(R.id.content, targetFragment, tag);
                }
                break;
            case "tag_fragment_mine":
                binding.examTab.setSelected(false);
                binding.exploreTab.setSelected(false);
                binding.pwdTab.setSelected(false);
                binding.settingsTab.setSelected(true);
                if (targetFragment == null) {
                    targetFragment = new SettingFragment();
                    transaction.add(R.id.content, targetFragment, tag);
                }
                break;
            case "tag_fragment_explore":
                binding.examTab.setSelected(false);
                binding.settingsTab.setSelected(false);
                binding.pwdTab.setSelected(false);
                binding.exploreTab.setSelected(true);
                if (targetFragment == null) {
                    targetFragment = new AllExploreFragment();
                    transaction.add(R.id.content, targetFragment, tag);
                }
                break;
            case "tag_fragment_pwd":
                binding.examTab.setSelected(false);
                binding.settingsTab.setSelected(false);
                binding.exploreTab.setSelected(false);
                binding.pwdTab.setSelected(true);
                if (targetFragment == null) {
                    targetFragment = new PwdContainerFragment();
                    transaction.add(R.id.content, targetFragment, tag);
                }
                break;
            default:
                break;
        }
        if (targetFragment != null) {
            androidx.fragment.app.Fragment originFragment = fragmentManager.findFragmentByTag(currentFragmentTag);
            // The identity check keeps a reselected tab from hiding itself.
            if (originFragment != null && targetFragment != originFragment) {
                transaction.hide(originFragment);
            }
            // Allowing state loss lets a switch commit even after state is saved, at the cost that
            // such a switch may not survive a restore.
            transaction.show(targetFragment).commitAllowingStateLoss();
            currentFragmentTag = tag;
        }
    }

    public final void initAds(final Context context) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogin(AuthEvent event) {
        // An auth event of type 1 closes this screen.
        if (event.type == 1) {
            finish();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; both ads are
     * destroyed and cleared so back press and tab switches stop using them.
     */
    @Subscribe
    public void handleADEvent(AdEvent event) {
        if(exitAd != null) {
            exitAd.destroy();
            exitAd = null;
        }
        if(interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reopen the same tab.
        outState.putString("lastFragmentTag", currentFragmentTag);
    }

    public void addLink(String content) {
        try {
            // Text equal to the last offered link is skipped so the same clipboard is not offered
            // on every resume; it is stored before the dialog so dismissing without confirming
            // also suppresses it.
            if (!TextUtils.isEmpty(content)) {
                if (content.equals(Prefs.getString("last_add_link"))) {
                    return;
                } else {
                    Prefs.putString("last_add_link", content);
                    final MessageDialog.Builder builder = new MessageDialog.Builder(this);
                    builder.setTitle(getString(2131623973));
                    builder.setMessage(content);
                    builder.setData(content);
                    builder.setCallback(new Callback2<String>() {
                        @Override
                        public void call(String content) {
                            // The URL doubles as the title, and the link is filed under the
                            // application's current category with the current time.
                            Link item = new Link();
                            item.url = content;
                            item.title = content;
                            item.file = MAppliction.category;
                            item.time = System.currentTimeMillis();
                            linkModel.addLink(item, new ResultCallback<Link>() {
                                @Override
                                public void onSuccess(Link result) {
                                    ToastUtil.show(2131624245);
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.show(2131624036);
                                    // Resetting the stored value lets the same text be offered
                                    // again after a failed add.
                                    Prefs.putString("last_add_link", "");
                                }
                            });
                            // Recorded once the add is requested, whether or not it later
                            // succeeds.
                            Tracker.getInstance().recordLinkAdd("home");
                        }
                    });
                    Dialog dlg = builder.build();
                    dlg.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(IndexedTarget event) {
        InstallRequest update = event.getRequest();
        // Only type 1 events that carry a request lead to the tip.
        if (event.getType() == 1 && update != null) {
            showUpdateTip(update.getPath());
        }
    }

    /**
     * Compares day-level date strings, so the tip shows at most once per calendar day; a date
     * saved yesterday differs from today's and gives true.
     */
    public final boolean shouldShowUpdateTip() {
        String savedDate = Prefs.getString("update_tip_date");
        String currentDate = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        return !savedDate.equals(currentDate);
    }

    public final void updateTipDate() {
        Prefs.putString("update_tip_date", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
    }

    public final void showUpdateTip(final String path) {
        // An empty path is logged and ignored, and the date is recorded before the dialog so a
        // dismissed tip still counts for the day.
        if (TextUtils.isEmpty(path)) {
            Logger.error("try to install apk on empty path");
            return;
        }
        if (!shouldShowUpdateTip()) {
            Logger.info("do not show update tip before one day duration");
            return;
        }
        updateTipDate();
        new AlertDialog.Builder(this)
                .setTitle(2131624243)
                .setMessage(2131624082).setPositiveButton(2131624094, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Installs the file at the path received with the update event.
                AppUtils.installApk(MainActivity.this, new File(path));
                dialog.dismiss();
            }
        })
                .setNegativeButton(2131624056, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offer to add a link found on the clipboard
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String clip = ClipboardUtil.getText(MainActivity.this);
                if("https://start.example/".equals(clip)) return;
                addLink(clip);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all three posted tasks before clearing the handler, so none can run against a
        // destroyed screen.
        if (handler != null) {
            handler.removeCallbacks(showTipTask);
            handler.removeCallbacks(updateCheckTask);
            Logger.debug("onDestroy remove");
            handler.removeCallbacks(progressUpdater);
            handler = null;
        }
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        if(exitAd != null) {
            exitAd.destroy();
            exitAd = null;
        }
        if(interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if(linkModel != null) {
            linkModel.destroy();
        }
        // MediaController is obtained through getInstance, so the callback is removed here to stop
        // it calling into this destroyed activity.
        unregisterPlaybackListener();
    }
}
