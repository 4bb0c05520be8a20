/*
 * Keeps a WindowController alive for the lifetime of the service: it is created and initialised in
 * onCreate and destroyed in onDestroy. The static start and stop helpers are the entry points,
 * with start using startForegroundService from Android O onward. createNotification builds the
 * foreground notification from a custom RemoteViews layout, with a full-screen intent that opens
 * ClipTipActivity.
 */
package org.yy.link.fw;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import org.yy.link.R;
import org.yy.link.bghandle.ClipTipActivity;
import org.yy.link.bghandle.TransparentActivity;

import unnamed.Logger;
import unnamed.WindowController;

/**
 * Service that owns the floating window through WindowController. The first start command after
 * creation puts it in the foreground; an "add" command opens the save screen.
 */
public class FloatService extends Service {
    public WindowController windowController;

    public NotificationManager notificationManager;

    public RemoteViews remoteViews;

    /**
     * Reset to true in onCreate and cleared by the first start command, whatever its action.
     */
    public boolean firstRun = true;

    @Override
    public void onCreate() {
        super.onCreate();

        firstRun = true;

        windowController = new WindowController(this);
        windowController.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        windowController.destroy();

        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.debug("onStartCommand");

        // A null intent, as the system passes when it restarts a sticky service, is treated as
        // having no action.
        final String action = intent != null ? intent.getStringExtra("key_action") : "";

        // Later start commands without an action are ignored; an "add" is handled whenever it
        // comes.
        if (!firstRun && TextUtils.isEmpty(action)) {
            return super.onStartCommand(intent, flags, startId);
        }
        firstRun = false;

        if (TextUtils.isEmpty(action)) {
            // Must be set before createNotification, which uses it to create the channel on
            // Android O and later.
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The default branch reuses id 111, so a later call updates this notification rather
            // than adding another.
            startForeground(111, createNotification());
            return super.onStartCommand(intent, flags, startId);
        }
        switch (action) {
            case "add":
                // FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to start
                // into.
                final Intent intent1 = new Intent(FloatService.this, TransparentActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Hands on show_file and request_code from the float window.
                intent1.putExtras(intent);
                startActivity(intent1);
                break;
            // Any other non-empty action also puts the service in the foreground.
            default:
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                startForeground(111, createNotification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    public static void start(final Context context) {
        final Intent intent = new Intent(context, FloatService.class);
        // A service started with startForegroundService must call startForeground shortly after,
        // which the first command without an action does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.debug("startForegroundService");
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(final Context context) {
        final Intent intent = new Intent(context, FloatService.class);
        context.stopService(intent);
    }

    public final Notification createNotification() {
        // The channel id given here is replaced by setChannelId on O and later; older versions do
        // not use channels.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "test");
        String id = "float_11";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String notificationName = "\u60ac\u6d6e\u7a97\u670d\u52a1";
            // Built on every call; creating a channel whose id already exists does not add a
            // second one.
            final NotificationChannel channel = new NotificationChannel(id, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(id);
        }
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_float_notification);
        builder.setContent(remoteViews).setSmallIcon(R.drawable.ic_launcher);
        final Intent intent = new Intent(this, ClipTipActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT refreshes an existing one with request code 4.
        builder.setFullScreenIntent(PendingIntent.getActivities(this, 4, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
        builder.setOngoing(false);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logof));
        builder.setAutoCancel(false);
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }
}
