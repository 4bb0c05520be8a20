/*
 * Clipboard saver, reporting under the "float" channel, that broadcasts the caller's request code
 * on every launch or relaunch. When the intent asks for it, the user picks a category in a dialog
 * before the link is saved. The show_file extra is reread in onNewIntent, so the check that
 * follows the next resume uses the latest intent.
 */
package org.yy.link.bghandle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.yy.link.R;

import unnamed.Logger;
import unnamed.ShareDialog;
import unnamed.ToastUtil;

public class TransparentActivity extends BGCheckActivity {

    public boolean showFile = false;

    public final void broadcastRequestCode(Intent intent) {
        // A missing extra is broadcast as -1.
        int requestCode = intent.getIntExtra("request_code", -1);
        Intent broadcast = new Intent();
        broadcast.setAction("org.yy.link.float.request");
        broadcast.putExtra("request_code", requestCode);
        sendBroadcast(broadcast);
    }

    @Override
    public void saveUrlAndFinish(String url) {
        if (showFile) {
            Logger.debug("show dialog");
            ShareDialog.Builder builder = new ShareDialog.Builder(this);
            builder.setUrl(url);
            builder.setListener(dialogListener);
            Dialog dialog = builder.build();
            // Not cancelable, so the screen closes only through onShare or onCancel.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            super.saveUrlAndFinish(url);
        }
    }

    /**
     * onCancel finishes without calling addLink, so last_add_link stays unchanged and the same
     * clipboard text is offered again next time.
     */
    public ShareDialog.Listener dialogListener = new ShareDialog.Listener() {
        @Override
        public void onShare(String url, String category) {
            addLink(url, category);
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFile = getIntent().getBooleanExtra("show_file", false);
        Logger.debug("onCreate");
        broadcastRequestCode(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ToastUtil.show(R.string.onnewintent);
        showFile = intent.getBooleanExtra("show_file", false);
        broadcastRequestCode(intent);
    }

    @Override
    public int getDelay() {
        return 100;
    }

    @Override
    public String getChannel() {
        return "float";
    }
}
