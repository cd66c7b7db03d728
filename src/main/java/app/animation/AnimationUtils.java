/*
 * Holds shared interpolator instances and plain linear-interpolation helpers for animations. lerp
 * maps a fraction onto a value range. clampedLerp applies that mapping only inside a window of the
 * fraction and holds the end values outside it. lerpInt rounds the result to an integer.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimationUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Fractions outside 0..1 extrapolate rather than clamp; for example, start 10, end 20 and
     * fraction 0.25 give 12.5, while fraction 1.5 gives 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return ((endValue - startValue) * fraction) + startValue;
    }

    /**
     * Rescales currentFraction into the window first; for example, with window 0.2..0.6 and
     * current 0.4, the inner fraction is 0.5. When both bounds are equal, one of the guards always
     * returns, so the division is never reached.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float currentFraction) {
        if (currentFraction <= startFraction) {
            return startValue;
        }
        if (currentFraction >= endFraction) {
            return endValue;
        }
        return AnimationUtils.lerp(startValue, endValue, (currentFraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * The fraction comes first here, unlike lerp, and only the delta is rounded; for example,
     * (0.5, 0, 3) gives round(1.5) + 0 = 2.
     */
    public static int lerpInt(float fraction, int startValue, int endValue) {
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
