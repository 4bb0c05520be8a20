// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a line drawn under the selected title, written from how the app's code sets it up.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom edge under the selected title, sliding and blending its colour between
 * titles while the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title inside its padding. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is {@link #setLineWidth(float)} wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private static final int SCROLL_STATE_IDLE = 0; // ViewPager.SCROLL_STATE_IDLE

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private int position;
    private float positionOffset;
    private int scrollState = SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    public int getMode() {
        return mode;
    }

    /** One of {@link #MODE_MATCH_EDGE}, {@link #MODE_WRAP_CONTENT}, {@link #MODE_EXACTLY}. */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The line's width in pixels, used in {@link #MODE_EXACTLY}. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    /** The line's thickness in pixels. */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * The line's colour under each title: title i uses colors[i % colors.length]. With no colours
     * the line is white.
     */
    public void setColors(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    private int colorAt(int index) {
        if (colors.isEmpty()) {
            // With no colours this stub paints white; the library never sets the paint's colour
            // then, so the line keeps Paint's default black.
            return 0xFFFFFFFF;
        }
        Integer color = colors.get(Math.abs(index) % colors.size());
        return color == null ? 0xFFFFFFFF : color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        // Out-of-range positions are clamped to the first or last title here; the library builds
        // an imitated title position past the ends instead.
        int currentIndex = Math.max(0, Math.min(position, last));
        int nextIndex = Math.max(0, Math.min(position + 1, last));
        PositionData current = positions.get(currentIndex);
        PositionData next = positions.get(nextIndex);
        float offset = currentIndex == nextIndex ? 0f : positionOffset;

        float startLeft = leftOf(current);
        float startRight = rightOf(current);
        float endLeft = leftOf(next);
        float endRight = rightOf(next);
        float left = startLeft + (endLeft - startLeft) * offset;
        float right = startRight + (endRight - startRight) * offset;
        float bottom = getHeight();
        float top = bottom - lineHeight;

        paint.setColor(ArgbEvaluatorHolder.eval(offset, colorAt(currentIndex), colorAt(nextIndex)));
        // Always a square-cornered rectangle flush with the bottom edge; the library draws a
        // rounded rectangle with a settable radius and x and y offsets.
        canvas.drawRect(left, top, right, bottom, paint);
    }

    private float leftOf(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentLeft;
            case MODE_EXACTLY:
                return data.mLeft + (data.width() - lineWidth) / 2f;
            default:
                return data.mLeft;
        }
    }

    private float rightOf(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight;
            case MODE_EXACTLY:
                return data.mLeft + (data.width() + lineWidth) / 2f;
            default:
                return data.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled moves the line; at rest it jumps here.
        if (scrollState == SCROLL_STATE_IDLE) {
            // The library's LinePagerIndicator does nothing in onPageSelected or
            // onPageScrollStateChanged and moves the line only from onPageScrolled.
            this.position = position;
            this.positionOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions.clear();
        if (dataList != null) {
            positions.addAll(dataList);
        }
        invalidate();
    }
}
