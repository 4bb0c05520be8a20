// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// the colour blend that title views use, written from how the app's code calls it.
package net.lucode.hackware.magicindicator.buildins;

/** Blends two ARGB colours. */
public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /**
     * The colour {@code fraction} of the way from {@code startValue} to {@code endValue}, each of
     * alpha, red, green and blue blended on its own. 0 gives the start colour, 1 the end colour;
     * a fraction outside 0..1 is clamped.
     */
    public static int eval(float fraction, int startValue, int endValue) {
        if (fraction <= 0f) {
            return startValue;
        }
        if (fraction >= 1f) {
            return endValue;
        }
        int a = blend(fraction, (startValue >>> 24) & 0xff, (endValue >>> 24) & 0xff);
        int r = blend(fraction, (startValue >> 16) & 0xff, (endValue >> 16) & 0xff);
        int g = blend(fraction, (startValue >> 8) & 0xff, (endValue >> 8) & 0xff);
        int b = blend(fraction, startValue & 0xff, endValue & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(float fraction, int start, int end) {
        // Rounds each channel; the library's eval truncates instead and does not clamp the
        // fraction.
        return Math.round(start + (end - start) * fraction);
    }
}
