/*
 * Clipboard saver that shows a hint toast on creation, waits two seconds before reading the
 * clipboard, and reports its adds under the "notification" channel.
 */
package org.yy.link.bghandle;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.yy.link.R;

import unnamed.AppUtils;

public class ClipTipActivity extends BGCheckActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.showToast(R.string.is_copy_link);
    }

    @Override
    public int getDelay() {
        return 2000;
    }

    @Override
    public String getChannel() {
        return "notification";
    }
}
