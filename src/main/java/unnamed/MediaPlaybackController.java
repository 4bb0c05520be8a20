/*
 * Drives a single MediaPlayer together with audio focus, and reports each state change to an
 * optional PlayerListener. openSource resets the player, or creates one if none exists, reports
 * buffering and starts asynchronous preparation. The prepared callback sets prepared and calls
 * play. play requests focus, and applyState then starts the player. When focus is lost during
 * playback, the controller pauses and sets paused. A later focus gain resumes only when the state
 * is paused and that flag is set. stop releases the player and abandons focus, and the next
 * openSource builds a fresh player.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.PowerManager;
import android.text.TextUtils;

public class MediaPlaybackController {

    public Context context;

    public AudioManager audioManager;
    public OnAudioFocusChangeListener focusListener;
    /**
     * Holds one of the FOCUS_ constants. requestFocus and abandonFocus consult it so AudioManager
     * is called only when the tracked focus differs.
     */
    public int focusState = FOCUS_NONE;

    /**
     * Starts at 0, which matches no STATE_ constant, so isActiveState is false and position and
     * duration read 0 until playback begins.
     */
    public int state = 0;
    // Set when playback was paused because audio focus was lost
    public boolean paused;
    // Set once the current source is prepared; starting the player before that is an error
    public boolean prepared;

    public static final int STATE_IDLE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_ERROR = 7;

    // Own audio focus bookkeeping, not AudioManager's focus codes
    private static final int FOCUS_NONE = 0;
    private static final int FOCUS_CAN_DUCK = 1;
    private static final int FOCUS_GAINED = 2;

    public MediaPlayer mediaPlayer;
    public int sid;

    public PlayerListener listener;
    /**
     * Last percentage reported by the buffering callback; resetPlayer does not clear it, so it
     * carries over to the next source until a new update arrives.
     */
    public int bufferPercent;

    public interface PlayerListener {
        /**
         * [state] one of the STATE_ constants
         */
        void onStateChanged(int state);

        void onSourceSet(MediaItem item);

        void onPlaybackCompleted();
    }

    private OnSeekCompleteListener seekCompleteListener = new OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
        }
    };

    private OnBufferingUpdateListener bufferingUpdateListener = new OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercent = percent;
        }
    };

    private OnErrorListener errorListener = new OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Sets STATE_ERROR without notifying the listener. Returning false means MediaPlayer
            // treats the error as unhandled and goes on to call the completion listener.
            setState(MediaPlaybackController.this, STATE_ERROR);
            return false;
        }
    };

    private OnCompletionListener completionListener = new OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (getListener(MediaPlaybackController.this) != null) {
                getListener(MediaPlaybackController.this).onPlaybackCompleted();
            }
        }
    };

    private OnPreparedListener preparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Must be set before play, because applyState starts the player only when prepared is
            // true.
            prepared = true;
            play();
        }
    };

    private OnInfoListener infoListener = new OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    public MediaPlaybackController(Context context) {
        // Keeping the application context instead of the one passed in means a short-lived caller
        // context is not retained; it also serves the wake lock in resetPlayer.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context
                .getSystemService(Context.AUDIO_SERVICE);
        // The focus listener must exist before any requestFocus call, since requestFocus registers
        // it with AudioManager.
        initFocusListener();
    }


    public final void initFocusListener() {
        focusListener = new OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    focusState = FOCUS_GAINED;
                    if (getStateOf(MediaPlaybackController.this) == STATE_PAUSED) {
                        resumeIfAllowed(true);
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS ||
                        focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                        focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    // A transient can-duck loss is recorded as FOCUS_CAN_DUCK and any other loss
                    // as FOCUS_NONE. Either way, playback pauses only if it is currently playing,
                    // and paused is set so a later gain can resume it.
                    focusState = (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) ?
                            FOCUS_CAN_DUCK : FOCUS_NONE;
                    if (getStateOf(MediaPlaybackController.this) == STATE_PLAYING) {
                        setPaused(true);
                    }
                }
            }
        };
    }

    public static int getStateOf(MediaPlaybackController c) {
        return c.state;
    }

    public void openSource(MediaItem item) {
        try {
            // Runs first so prepared is false and the player is idle, which setDataSource
            // requires; it also rebuilds the player after stop has released it.
            resetPlayer();
            if (mediaPlayer == null || item == null || TextUtils.isEmpty(item.url)) {
                setStateAsError();
                return;
            }

            if (listener != null) {
                listener.onSourceSet(item);
            }

            // A sid of 0 means no session has been recorded yet. The first player's id is stored,
            // and later players created after stop are given that same id.
            if (sid != 0) {
                mediaPlayer.setAudioSessionId(sid);
            } else {
                sid = mediaPlayer.getAudioSessionId();
            }

            // Buffering is reported before preparation begins; playing is reported later, from
            // onPrepared through play.
            state = STATE_BUFFERING;
            if (listener != null) {
                listener.onStateChanged(state);
            }

            // Must come before prepareAsync. resetPlayer() has just returned the player to idle,
            // so setDataSource is allowed here.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(item.url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the player calls, for example a malformed URL in setDataSource,
            // ends in STATE_ERROR with the listener notified.
            setStateAsError();
        }
    }

    private void setStateAsError() {
        state = STATE_ERROR;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public final void resetPlayer() {
        prepared = false;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            setListeners();
            // A partial wake lock keeps the CPU running while playing with the screen off; it
            // needs the WAKE_LOCK permission.
            mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        } else {
            // reset returns the existing player to idle while keeping the listeners attached at
            // creation.
            mediaPlayer.reset();
        }
    }

    public final void setListeners() {
        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnInfoListener(infoListener);
    }

    /**
     * With onlyAfterFocusLoss true, plays only when the pause came from focus loss. With false,
     * always plays.
     */
    public final void resumeIfAllowed(boolean onlyAfterFocusLoss) {
        if (onlyAfterFocusLoss && !paused) {
            return;
        }
        play();
    }

    public final void setPaused(boolean value) {
        // Records that this pause came from focus loss; resumeIfAllowed(true) reads it.
        paused = value;
        pause();
    }

    public int getDurationIfActive() {
        // Returns 0 while buffering, idle or in error, because only playing and paused count as
        // active.
        return isActiveState() ? getDuration() : 0;
    }

    public void play() {
        // State becomes playing even if focus is not granted, since the request result is not
        // checked here.
        requestFocus();
        state = STATE_PLAYING;
        // Before onPrepared, this call only notifies the listener; the actual start happens when
        // onPrepared calls play.
        applyState();
    }

    public void pause() {
        state = STATE_PAUSED;
        applyState();
    }

    public void stop(boolean notify) {
        // State is set to idle before release; the listener hears of it only when notify is true.
        state = STATE_IDLE;
        if (notify) {
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
        if (null != mediaPlayer) {
            try {
                // stop throws IllegalStateException in states that cannot stop, such as idle right
                // after reset. It is ignored so that release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            // Cleared so the next resetPlayer creates a new player and attaches listeners and wake
            // mode again.
            mediaPlayer = null;
        }
        abandonFocus();
    }

    public void seekTo(int milliSeconds) {
        // Clamps the target into range, for example: -500 seeks to 0, and 90000 with a 60000
        // duration seeks to 60000. Outside playing or paused, the call does nothing.
        if (milliSeconds < 0) {
            milliSeconds = 0;
        }
        if (mediaPlayer != null && isActiveState()) {
            int duration = getDuration();
            if (milliSeconds > duration) {
                milliSeconds = duration;
            }
            mediaPlayer.seekTo(milliSeconds);
        }
    }

    public int getPosition() {
        if (mediaPlayer != null && isActiveState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mediaPlayer != null && isActiveState()) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public final void abandonFocus() {
        if (focusState == FOCUS_GAINED) {
            // If the abandon request is not granted, focusState stays FOCUS_GAINED.
            int result = audioManager.abandonAudioFocus(focusListener);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focusState = FOCUS_NONE;
            }
        }
    }

    /**
     * Starts or pauses only when the player disagrees with state, then notifies the listener. Does
     * nothing while there is no player, and starts nothing before onPrepared.
     */
    public final void applyState() {
        if (mediaPlayer != null) {
            // The isPlaying checks avoid a redundant start or pause. The listener is notified
            // whenever a player exists, even when nothing changed.
            if (state == STATE_PLAYING && prepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (state == STATE_PAUSED && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }

    public final boolean isActiveState() {
        return state == STATE_PLAYING || state == STATE_PAUSED;
    }

    public final void requestFocus() {
        if (focusState != FOCUS_GAINED) {
            // FOCUS_NONE and FOCUS_CAN_DUCK both lead to a fresh request for full focus on the
            // music stream.
            int request = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focusState = FOCUS_GAINED;
            }
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that the anonymous completion listener uses to reach the current listener,
     * which may be null.
     */
    public static PlayerListener getListener(MediaPlaybackController c) {
        return c.listener;
    }

    public static void resumeIfAllowed(MediaPlaybackController c, boolean onlyAfterFocusLoss) {
        c.resumeIfAllowed(onlyAfterFocusLoss);
    }

    /**
     * Stores the value without touching AudioManager and returns the value it stored.
     */
    public static int setFocusState(MediaPlaybackController c, int focusState) {
        c.focusState = focusState;
        return focusState;
    }

    /**
     * Sets state without notifying the listener or touching the player, then returns the given
     * value.
     */
    public static int setState(MediaPlaybackController c, int state) {
        c.state = state;
        return state;
    }

    public static void setPaused(MediaPlaybackController c, boolean value) {
        c.setPaused(value);
    }
}
