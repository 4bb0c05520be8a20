/*
 * Draggable floating button living in its own WindowManager window, moved by rewriting params.x
 * and params.y and calling updateViewLayout. A touch down makes it opaque and stops the hide timer
 * and every running animation; moves drag it within the bounds computed in initData; on release a
 * short, still touch is a click or long click, while a drag snaps the button to the nearer side
 * edge. Once the button rests, a 5.5 second timer tucks it half off the screen edge and dims it.
 * All three animators share animatorUpdateListener, which only changes params.x.
 */
package org.yy.link.fw;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.yy.link.R;

import unnamed.Logger;
import unnamed.ToastUtil;

public class FloatView extends FrameLayout {
    /**
     * Resting x range: from slideMargin pixels past the left edge to slideMargin pixels past the
     * point where the view's right side meets the right edge.
     */
    public int minSlide;
    public int maxSlide;

    /**
     * Half the view width; the tucked positions minX and maxX leave this much of the view on
     * screen.
     */
    public int mOffset;
    public int mViewWidth;

    /**
     * Touch point inside the view at ACTION_DOWN, subtracted from the raw position so the view
     * does not jump under the finger.
     */
    public float mTouchY;
    public float mTouchX;

    public float mStartY;
    public float mStartX;
    public float x;
    public float y;
    public int nextX;
    public int nextY;
    public int minY;
    public int maxY;
    public int maxX;
    public int minX;
    /**
     * Window alpha while idle in portrait; landscape uses 0 and a touch uses 1.
     */
    public final float ALPHA = 0.5F;
    public final float SCALE = 1.2F;
    public int screenWidth;

    public View contentView;

    public Interpolator interpolator = new DecelerateInterpolator();

    public WindowManager windowManager;
    public WindowManager.LayoutParams params;

    public Animation scaleAnimation;

    public CountDownTimer mHideTimer;
    /**
     * Held longer than this many milliseconds, measured at release, a click becomes a long click.
     */
    public final long DURATION_LONG_CLICK = 400L;
    public long pressTime;
    /**
     * Pixels the finger may travel on each axis and still count as a click.
     */
    public int MOVE_LIMIT = 10;
    public View.OnLongClickListener onLongClickListener;

    public ValueAnimator slideAnimator;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    public FloatView(@NonNull final Context context, final WindowManager windowManager, final WindowManager.LayoutParams params) {
        super(context);

        this.windowManager = windowManager;
        this.params = params;

        initData(context);
        LayoutInflater.from(context).inflate(R.layout.view_float, this);
        contentView = findViewById(R.id.content);
    }

    private void updateViewPosition() {
        // Worked example: raw x 700 with the finger 30 pixels into the view gives 670, which is
        // then clamped to minX..maxX, e.g. -50..1030 for a 1080-wide screen and a 100-wide view.
        nextX = (int) (x - mTouchX);
        nextY = (int) (y - mTouchY);

        if (nextX > maxX) {
            nextX = maxX;
        }
        if (nextX < minX) {
            nextX = minX;
        }
        if (nextY > maxY) {
            nextY = maxY;
        }
        if (nextY < minY) {
            nextY = minY;
        }

        params.x = nextX;
        params.y = nextY;
        windowManager.updateViewLayout(this, params);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                params.alpha = 1F;
                windowManager.updateViewLayout(this, params);
                mTouchX = event.getX();
                mTouchY = event.getY();
                mStartX = x;
                mStartY = y;
                pressTime = System.currentTimeMillis();
                // Stopping running animators and the hide timer keeps them from overwriting
                // params.x during the drag.
                cancelSlide();
                cancelHide();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                updateViewPosition();
                mTouchY = 0;
                mTouchX = 0;
                // Both differences on each axis must be under MOVE_LIMIT, so a release 6 pixels
                // right and 12 up counts as a drag, while 6 right and 8 up is a click.
                final boolean isClick = (x - mStartX < MOVE_LIMIT && y - mStartY < MOVE_LIMIT)
                        && mStartX - x < MOVE_LIMIT && mStartY - y < MOVE_LIMIT;

                if (isClick) {
                    // The hold time is checked only here, so the long-click listener fires on
                    // release rather than after 400 ms of holding.
                    if (System.currentTimeMillis() - pressTime > DURATION_LONG_CLICK) {
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(this);
                        }
                    } else {
                        callOnClick();
                    }
                    // A click also brings a tucked button back into the resting range and restarts
                    // the hide timer.
                    showView();
                    clickAnimator();
                    return true;
                }

                slide();
                break;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug("onConfigurationChanged " + newConfig.orientation);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Fully transparent in landscape; only alpha changes here, and the bounds from
            // initData stay as they were.
            params.alpha = 0;
        } else {
            params.alpha = ALPHA;
        }
        windowManager.updateViewLayout(this, params);
    }

    private void clickAnimator() {
        contentView.startAnimation(scaleAnimation);
    }

    private void cancelSlide() {
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
    }

    private void hiddenView() {
        // Tucks toward whichever side it is on: params.x of 0 or less goes to minX, anything
        // greater goes to maxX.
        if (params.x <= 0) {
            hideAnimator = ValueAnimator.ofInt(params.x, minX);
        } else {
            hideAnimator = ValueAnimator.ofInt(params.x, maxX);
        }
        hideAnimator.addUpdateListener(animatorUpdateListener);
        hideAnimator.setDuration(200);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                hideAnimator = null;
                // Dimming happens only if the hide runs to its end; a cancel by a new touch leaves
                // alpha at 1.
                params.alpha = ALPHA;
                windowManager.updateViewLayout(FloatView.this, params);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                hideAnimator = null;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        hideAnimator.start();
    }

    private void showView() {
        Logger.debug("showView " + params.x);
        // Already in the resting range, e.g. at maxSlide after a slide, so only the hide timer
        // restarts.
        if (params.x >= minSlide && params.x <= maxSlide) {
            Logger.debug("showView return");
            mHideTimer.start();
            return;
        }

        // Out of range means tucked or dragged past an edge; a negative x returns to the left
        // resting spot, otherwise to the right one.
        if (params.x < 0) {
            showAnimator = ValueAnimator.ofInt(params.x, minSlide);
        } else {
            showAnimator = ValueAnimator.ofInt(params.x, maxSlide);
        }
        showAnimator.addUpdateListener(animatorUpdateListener);
        showAnimator.setDuration(200);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                showAnimator = null;
                mHideTimer.start();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                showAnimator = null;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        showAnimator.start();
    }

    private void cancelHide() {
        mHideTimer.cancel();
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }

    /**
     * Reads windowManager and params, so the constructor assigns both before calling this.
     */
    private void initData(Context context) {
        Resources resources = context.getResources();
        mViewWidth = resources.getDimensionPixelSize(R.dimen.float_view_width);
        mOffset = mViewWidth / 2;

        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        Configuration configuration = context.getResources().getConfiguration();
        int height;

        // In landscape the display's x and y are swapped, so the bounds keep the portrait width
        // and height.
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = point.y;
            height = point.x;
            params.alpha = 0;
        } else {
            screenWidth = point.x;
            height = point.y;
            params.alpha = ALPHA;
        }
        minX = -mOffset;
        maxX = screenWidth - mOffset;
        minY = 0;
        maxY = height - mOffset;

        // Starts tucked at the right edge, two thirds of the way down maxY, e.g. y 1200 when maxY
        // is 1800.
        params.x = maxX;
        params.y = 2 * maxY / 3;

        int slideMargin = ToastUtil.dp2px(6);
        minSlide = -slideMargin;
        maxSlide = screenWidth - mViewWidth + slideMargin;

        // Five and a half seconds after the button comes to rest it tucks away; onTick does
        // nothing.
        mHideTimer = new CountDownTimer(5500, 1) {
            @Override
            public void onTick(final long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hiddenView();
            }
        };

        scaleAnimation = new ScaleAnimation(1f, SCALE, 1f, SCALE, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(200);
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    private void slide() {
        Logger.debug("slide");
        // Outside the resting range the button sits in a tucked zone, so it stays put and only the
        // timer restarts.
        if (params.x < minSlide || params.x > maxSlide) {
            mHideTimer.start();
            return;
        }

        final int startX = params.x;
        final int endX;
        // Snaps to the nearer side by comparing with the middle of the resting width: with a 1080
        // screen and a 100-wide view the split is 490, so x 600 ends at maxSlide.
        if (startX > (screenWidth - mViewWidth) / 2) {
            endX = maxSlide;
        } else {
            endX = minSlide;
        }
        slideAnimator = ValueAnimator.ofInt(params.x, endX);
        slideAnimator.setInterpolator(interpolator);
        slideAnimator.setDuration(300);
        slideAnimator.addUpdateListener(animatorUpdateListener);
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                slideAnimator = null;
                mHideTimer.start();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                slideAnimator = null;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        slideAnimator.start();
    }

    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            params.x = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(FloatView.this, params);
        }
    };

    /**
     * Stops the timer and all animators so none keeps calling updateViewLayout afterwards.
     */
    public void destroy() {
        cancelSlide();
        cancelHide();
    }
}
