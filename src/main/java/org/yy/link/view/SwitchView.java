/*
 * Draws a pill-shaped track with a round knob and keeps the on/off state in one field. Both
 * setOpened and clicks repaint through invalidate, and onDraw reads the state to pick the track
 * colour and the end the knob sits at.
 */
package org.yy.link.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import org.yy.link.R;

/**
 * An on/off switch. A click flips it before the click listener runs, so the listener reads the
 * new state with isOpened().
 */
public class SwitchView extends View {

    public boolean opened;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48×28 dp; at density 2 that is 96×56 px, which resolveSize keeps unless the
        // parent gives an exact size or an AT_MOST limit below it.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height makes the track's ends full semicircles, and it is also the knob
        // centre's distance from either end.
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(getResources().getColor(opened ? R.color.colorAccent : R.color.c_text_hint));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(getResources().getColor(R.color.c_background));
        // The knob is inset 3 px from the track edge, so at a 56 px height it has radius 25 and a
        // ring of track colour shows around it.
        canvas.drawCircle(opened ? getWidth() - radius : radius, radius, radius - 3, paint);
    }
}
