/*
 * Base for short-lived screens that, after each resume, wait getDelay() milliseconds, read the
 * clipboard and save its text as a new link. isValidUrl filters the text, and saveUrlAndFinish
 * stores it under MAppliction.category and closes the screen. onCreate must run first so that
 * addLink has its LinkModelImpl. Subclasses choose the delay and the tracking channel.
 */
package org.yy.link.bghandle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.bean.Link;

import unnamed.AppUtils;
import unnamed.ClipboardUtil;
import unnamed.LinkModel;
import unnamed.LinkModelImpl;
import unnamed.Tracker;
import unnamed.Prefs;
import unnamed.SaveCallback;

public abstract class BGCheckActivity extends Activity {
    public LinkModel linkSaver;

    /**
     * Rejects empty text and text equal to the last URL given to addLink, showing a toast for
     * each; no URL format check is made.
     */
    public boolean isValidUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            AppUtils.showToast(R.string.plaese_copy_url);
            return false;
        }
        if(url.equals(Prefs.getString("last_add_link"))) {
            AppUtils.showToast(R.string.is_link_save);
            return false;
        }
        return true;
    }

    public void saveUrlAndFinish(String url) {
        addLink(url, MAppliction.category);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        linkSaver = new LinkModelImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = ClipboardUtil.getText(BGCheckActivity.this);
                if(!isValidUrl(url)) {
                    finish();
                    return;
                }
                saveUrlAndFinish(url);
            }
        }, getDelay());
    }

    public final void addLink(String url, String category) {
        Link link = new Link();
        link.setUrl(url);
        link.setTitle(url);
        link.setFile(category);
        link.setTime(System.currentTimeMillis());
        // Recorded before saving, so even a save that later fails blocks the same clipboard text
        // next time.
        Prefs.putString("last_add_link", url);
        linkSaver.addLink(link, new SaveCallback());
        Tracker.getInstance().recordLinkAdd(getChannel());
    }

    public abstract String getChannel();

    public abstract int getDelay();
}
