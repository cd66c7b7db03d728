/*
 * Adds nothing to ImageSpan, whose single-drawable constructor aligns the drawable to the bottom
 * of the text line.
 */
package spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws a drawable in place of the characters it covers. The drawable draws within its bounds,
 * so the caller sets them before the span is used.
 */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }
}
