/*
 * Holds a view weakly and, on start, snaps it to transparent at 90% scale, then animates it back
 * to full opacity and size over 250 ms; apply, with and of are identical factories, and animate
 * only calls start.
 */
package effects;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A short entrance animation for a list item's view: it fades and grows into place.
 */
public final class ViewEffects {
    public final Reference viewRef;

    private ViewEffects(View view) {
        // The weak reference lets the view be collected before start runs; start then does
        // nothing.
        this.viewRef = new WeakReference<>(view);
    }

    public static ViewEffects apply(View view) {
        return new ViewEffects(view);
    }

    public static ViewEffects with(View view) {
        return new ViewEffects(view);
    }

    public static ViewEffects of(View view) {
        return new ViewEffects(view);
    }

    public void start() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.setAlpha(0f);
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start();
        }
    }

    public void animate() {
        start();
    }
}
