package chip.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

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
                ChipDrawable chipDrawable = ((Chip) this.view).u;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                CircleImageView circleImageView = (CircleImageView) this.view;
                if (circleImageView.J) {
                    ViewOutlineProvider.BACKGROUND.getOutline(target, outline);
                    return;
                }
                Rect rect = new Rect();
                circleImageView.r.roundOut(rect);
                int width = rect.width();
                float radius = width / 2.0f;
                outline.setRoundRect(rect, radius);
                return;
        }
    }
}
