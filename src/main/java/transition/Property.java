/*
 * One android.util.Property subclass whose get and set switch on kind to read or write either a
 * view's transition alpha or its clip bounds.
 */
package transition;

import android.graphics.Rect;
import android.view.View;

/**
 * The two view properties that ViewUtils publishes, one class chosen by kind (androidx.transition
 * keeps them as package-private anonymous classes): kind 5 is the view's transition alpha, kind 6
 * its clip bounds.
 */
public final class Property extends android.util.Property {
    public final int kind;

    public Property(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object view) {
        switch (this.kind) {
            // Only 5 selects alpha; every other kind, not just 6, falls to clip bounds in both get
            // and set.
            case 5:
                return ((View) view).getTransitionAlpha();
            default:
                return ((View) view).getClipBounds();
        }
    }

    @Override
    public final void set(Object view, Object value) {
        switch (this.kind) {
            case 5:
                // value must be a Float, unboxed here, and the write goes through ViewUtils, not
                // straight to the view.
                ViewUtils.setTransitionAlpha((View) view, (Float) value);
                return;
            default:
                ((View) view).setClipBounds((Rect) value);
        }
    }
}
