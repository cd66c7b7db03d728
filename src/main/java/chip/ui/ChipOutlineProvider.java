/*
 * Supplies a view's outline for shadows and clipping in one of two ways chosen by kind: 0 copies a
 * Chip's drawable outline and any other value treats the view as a CircleImageView. The view given
 * to the constructor decides the branch, while the target passed to getOutline supplies size and
 * padding in the circle case.
 */
package chip.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public ChipOutlineProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void getOutline(View target, Outline outline) {
        switch (this.kind) {
            case 0:
                ChipDrawable chipDrawable = (ChipDrawable) ((Chip) this.view).getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable, a zero-alpha outline casts no shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                if (((CircleImageView) this.view).isDisableCircularTransformation()) {
                    // When the circular transformation is turned off, the outline falls back to
                    // the target's background shape.
                    ViewOutlineProvider.BACKGROUND.getOutline(target, outline);
                    return;
                }
                Rect rect = new Rect();
                // The view's border rect is private (no getter): its padded content box stands in.
                rect.set(target.getPaddingLeft(), target.getPaddingTop(), target.getWidth() - target.getPaddingRight(), target.getHeight() - target.getPaddingBottom());
                // The radius is half the width, e.g. a 100 px wide box gets radius 50; for a
                // square box this gives a circle.
                outline.setRoundRect(rect, rect.width() / 2.0f);
                return;
        }
    }
}
