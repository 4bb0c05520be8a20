/*
 * Keeps a foreground notification in step with the shared Player. It registers as the player's
 * observer on creation, then rebuilds and reposts the notification on each change. The first start
 * only promotes the service to the foreground; later starts carry a button action that is mapped
 * onto a player call. Binding gives clients a binder over the same player. Destruction removes the
 * notification, detaches the observer and releases the player.
 */
package org.yy.link.audio;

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
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.Observable;
import java.util.Observer;

import org.yy.link.R;

import unnamed.Player;
import unnamed.AudioPlayerBinder;
import unnamed.Logger;
import unnamed.MediaItem;

/**
 * Foreground service that mirrors Player state in a custom notification. Its buttons restart
 * this service with a "key_action" extra.
 */
public class AudioPlayerService extends Service implements Observer {

    public Player player;

    /**
     * Stays true until the first onStartCommand. That first call only posts the notification and
     * ignores any action extra.
     */
    public boolean firstStart = true;
    public NotificationManager notificationManager;
    public RemoteViews notificationViews;

    /**
     * Builds a new RemoteViews on each call and stores it in notificationViews, so callers must
     * set texts after calling this, not before.
     */
    public final Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        // Notification channels exist only on Android O and later, where a notification without
        // one is not shown.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("audio", "音乐播放状态", NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("audio");
        }
        notificationViews = new RemoteViews(getPackageName(), R.layout.layout_player_small);
        Intent nextIntent = new Intent(this, AudioPlayerService.class);
        nextIntent.putExtra("key_action", "next");
        // The distinct request codes 1, 2 and 3 keep the three PendingIntents apart. The intents
        // differ only in extras, which PendingIntent matching ignores, so a shared code would
        // merge them into one.
        PendingIntent nextPendingIntent = PendingIntent.getService(this, 1, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationViews.setOnClickPendingIntent(R.id.next, nextPendingIntent);

        Intent preIntent = new Intent(this, AudioPlayerService.class);
        preIntent.putExtra("key_action", "pre");
        PendingIntent prePendingIntent = PendingIntent.getService(this, 2, preIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationViews.setOnClickPendingIntent(R.id.previous, prePendingIntent);

        Intent playOrPauseIntent = new Intent(this, AudioPlayerService.class);
        playOrPauseIntent.putExtra("key_action", "play_or_pause");
        PendingIntent playOrPausePendingIntent = PendingIntent.getService(this, 3, playOrPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationViews.setOnClickPendingIntent(R.id.play_or_pause, playOrPausePendingIntent);


        notificationViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_notification_icon);


        builder.setContent(notificationViews);
        builder.setSmallIcon(R.drawable.ic_thunder_black_24dp);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder wrapping the same player instance.
        return new AudioPlayerBinder(player);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        firstStart = true;
        player = Player.getInstance(this);
        player.addObserver(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (firstStart) {
            firstStart = false;
            //保活
            Notification notification = buildNotification();
            // The notification uses the fixed id 110. update reposts under the same id, which
            // replaces this notification instead of adding another.
            startForeground(110, notification);
        } else {
            String action = intent.getStringExtra("key_action");
            if (TextUtils.isEmpty(action)) {
                // A start without an action, such as a plain startService, changes nothing.
                return super.onStartCommand(intent, flags, startId);
            }
            switch (action) {
                case "close": {
                    // Stopping leads to onDestroy, which removes the notification and releases the
                    // player.
                    stopSelf();
                    break;
                }
                case "next": {
                    player.next();
                    break;
                }
                case "pre": {
                    player.previous();
                    break;
                }
                case "play_or_pause": {
                    // Playing or buffering counts as playing, so a buffering track is paused, not
                    // restarted.
                    if (isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                    break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The notification is removed first. The observer is then detached before release, so any
        // change fired during release no longer reaches update.
        stopForeground(true);
        player.deleteObserver(this);
        player.release();
    }

    public final boolean isPlaying() {
        //匹配 PLAYING BUFFERING 状态
        return (player.getState() == PlaybackStateCompat.STATE_PLAYING) || (player.getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Called through java.util.Observable when the player notifies its observers. With no
        // current item, the previous notification is left as it is.
        MediaItem item = player.getCurrentItem();
        if (item == null) {
            return;
        }
        // This must be built first because it replaces notificationViews. The title, author and
        // button icon below are then written into the views of this new notification before it is
        // posted.
        Notification notification = buildNotification();
        notificationViews.setTextViewText(R.id.tv_name, item.title);
        Logger.debug("update " + item.author);
        notificationViews.setTextViewText(R.id.tv_author, item.author);
        // The button shows pause while the player is playing or buffering and play otherwise,
        // matching what the play_or_pause action will do.
        if (isPlaying()) {
            notificationViews.setImageViewResource(R.id.play_or_pause, R.drawable.ic_remix_pause);
        } else {
            notificationViews.setImageViewResource(R.id.play_or_pause, R.drawable.ic_remix_play);
        }
        startForeground(110, notification);
    }
}
