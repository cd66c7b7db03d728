package chip.ui;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import internal.TextDrawableDelegate;
import internal.TextDrawableHelper;

import java.lang.ref.WeakReference;

import resources.TextAppearanceFontCallback;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOp(int reason) {}

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.b = true;
                TextDrawableDelegate delegate = (TextDrawableDelegate) ((WeakReference) helper.e).get();
                if (delegate != null) {
                    ChipDrawable drawable = (ChipDrawable) delegate;
                    drawable.y();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipDrawable chipDrawable = chip.u;
                chip.setText(chipDrawable.T0 ? chipDrawable.V : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                if (!synchronous) {
                    TextDrawableHelper helper = (TextDrawableHelper) target;
                    helper.b = true;
                    TextDrawableDelegate delegate = (TextDrawableDelegate) ((WeakReference) helper.e).get();
                    if (delegate != null) {
                        ChipDrawable drawable = (ChipDrawable) delegate;
                        drawable.y();
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
