/*
 * init adds FloatView as a non-focusable overlay and registers a receiver for the
 * org.yy.link.float.request broadcast. Each tap or long press calls request, which numbers the
 * request, starts FloatService with that number and schedules echoCheck two seconds later. The
 * receiver stores the code that comes back. If it does not match the latest code by then,
 * echoCheck adds a full-width PermissionTipView unless one is already attached. destroy must
 * follow init, since it uses the window manager, view and receiver that init set up.
 */
package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import org.yy.link.fw.FloatService;
import org.yy.link.fw.FloatView;
import org.yy.link.fw.PermissionTipView;

/**
 * Puts FloatService's FloatView over other apps. A tap asks the service to save the copied link
 * (bghandle.TransparentActivity), a long press to save it into a chosen folder. The screen echoes
 * each request's code back (org.yy.link.float.request); when no echo comes, the system kept the
 * app from opening a screen from the background, and PermissionTipView says so.
 */
public class WindowController {

    public Service service;
    public WindowManager windowManager;
    public FloatView floatView;
    public PermissionTipView tipView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * requestCode counts the requests sent. echoedCode holds the last code received and starts at
     * 0, which no request uses.
     */
    public int requestCode;
    public int echoedCode;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -1, which never equals a request code, because
            // codes start at 1.
            echoedCode = intent.getIntExtra("request_code", -1);
        }
    };

    public Runnable echoCheck = () -> {
        // Only the latest request is checked. For example, a late echo of code 2 when requestCode
        // is already 3 still shows the tip. The attached check keeps a second tip from stacking on
        // one already on screen.
        if (echoedCode != requestCode && (tipView == null || !tipView.isAttachedToWindow())) {
            tipView = new PermissionTipView(service, windowManager);
            WindowManager.LayoutParams params = overlayParams();
            // The tip spans the screen width, while the float button keeps the WRAP_CONTENT size
            // from overlayParams.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(tipView, params);
        }
    };

    public WindowController(Service service) {
        this.service = service;
    }

    public void init() {
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = overlayParams();
        floatView = new FloatView(service, windowManager, params);
        floatView.setOnClickListener(v -> request(false));
        floatView.setOnLongClickListener(v -> request(true));
        windowManager.addView(floatView, params);
        IntentFilter filter = new IntentFilter("org.yy.link.float.request");
        // From Android 13 a receiver registered at runtime must say whether it is exported.
        // NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(receiver, filter);
        }
    }

    public boolean request(boolean showFile) {
        Intent intent = new Intent(service, FloatService.class);
        intent.putExtra("key_action", "add");
        intent.putExtra("show_file", showFile);
        // The pre-increment makes the first code 1, the second 2, and so on.
        intent.putExtra("request_code", ++requestCode);
        service.startService(intent);
        // Removing the pending check first means rapid taps lead to one check, two seconds after
        // the last tap.
        handler.removeCallbacks(echoCheck);
        handler.postDelayed(echoCheck, 2000);
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }

    public WindowManager.LayoutParams overlayParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O, overlays over other apps must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input and the keyboard with the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public void destroy() {
        // The pending check is cancelled first, so it cannot add a tip after the views are
        // removed.
        handler.removeCallbacks(echoCheck);
        service.unregisterReceiver(receiver);
        floatView.destroy();
        windowManager.removeView(floatView);
        if (tipView != null && tipView.isAttachedToWindow()) {
            windowManager.removeView(tipView);
        }
    }
}
