/*
 * Gives every activity a lazily created loading dialog and a status bar tinted with the primary
 * color, which is released again in onDestroy.
 */
package org.yy.link.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.yy.link.R;

import unnamed.LoadingDialog;
import unnamed.StatusBar;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {

    public Dialog loadingDialog;

    public StatusBar statusBar;

    /**
     * Does nothing when no dialog has ever been shown.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built on first use and then reused, so repeated calls show the same instance.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar = StatusBar.with(this);
        statusBar.setColor(getResources().getColor(R.color.colorPrimary), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        statusBar = null;
        StatusBar.release(this);
    }
}
