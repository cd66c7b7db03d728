/*
 * Static helpers that set a view's transition alpha and its four edges by calling public View
 * methods, with Property objects built once when the class loads.
 */
package transition;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewUtils {

    public final static Property translationAlpha;

    static {
        translationAlpha = new Property(Float.class, "translationAlpha", 5);
        new Property(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(final View view, final int left, final int top, final int right, final int bottom) {
        // androidx.transition's per-API implementations are package-private; the View method
        // they wrap is public from API 29.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void setTransitionAlpha(final View view, final float alpha) {
        // Transition alpha is applied on top of the view's ordinary alpha and leaves getAlpha()
        // unchanged.
        view.setTransitionAlpha(alpha);
    }

}
