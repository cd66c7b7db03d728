package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import json.JsonSource;

public abstract class ViewUtils {

    public static JsonSource impl;

    public final static Property translationAlpha;

    static {
        // The implementation is chosen once by API level: 29 and up, 23 and up, 22 and up, else
        // the base type. All the static helpers below delegate to it.
        ViewUtils.impl = (Build.VERSION.SDK_INT >= 29) ? new ViewUtilsApi29(8) : ((Build.VERSION.SDK_INT >= 23) ? new ViewUtilsApi23(8) : ((Build.VERSION.SDK_INT >= 22) ? new ViewUtilsApi22(8) : new JsonSource(8)));
        translationAlpha = new Property(Float.class, "translationAlpha", 5);
        new Property(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(final View view, final int n, final int n2, final int n3, final int n4) {
        ViewUtils.impl.setLeftTopRightBottom(view, n, n2, n3, n4);
    }

    public static void setTransitionAlpha(final View view, final int n) {
        ViewUtils.impl.setTransitionAlpha(view, n);
    }

}
