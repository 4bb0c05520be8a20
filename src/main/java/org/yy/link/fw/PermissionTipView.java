/*
 * Overlay panel inflated from a layout; its close button removes the panel through the
 * WindowManager passed to the constructor, so the panel is expected to have been added with that
 * manager.
 */
package org.yy.link.fw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import org.yy.link.R;

public class PermissionTipView extends FrameLayout {
    public WindowManager mWindowManager;

    public PermissionTipView(@NonNull final Context context, final WindowManager windowManager) {
        super(context);
        mWindowManager = windowManager;

        LayoutInflater.from(context).inflate(R.layout.view_background_premission, this);
        findViewById(R.id.close_button).setOnClickListener(v -> mWindowManager.removeView(PermissionTipView.this));
    }
}
