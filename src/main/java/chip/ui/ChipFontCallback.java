/*
 * Reacts to the end of a font load for one of two targets chosen by kind: 0 means a Chip and any
 * other value means a TextDrawableHelper. For a chip, a loaded font reapplies the drawable's text
 * and forces a new layout and redraw. For a helper, a failure or an asynchronous load marks the
 * text size dirty so it is measured again.
 */
package chip.ui;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    /**
     * Selects the branch in both callbacks and fixes how target is cast, so a mismatched pair
     * throws ClassCastException when a font result arrives.
     */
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
                // A chip ignores a failed load and keeps the text it already shows.
                return;
            default:
                // The helper's delegate is private (no getter), so only the size is marked dirty;
                // the delegate is not told of the change from here.
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.setTextSizeDirty(true);
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // The drawable holds the chip's text whether or not it draws it (its
                // shouldDrawText() is package-private).
                chip.setText(chipDrawable.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Only a result that arrives asynchronously marks the size dirty; a synchronous
                // one returns without touching the helper.
                if (!synchronous) {
                    TextDrawableHelper helper = (TextDrawableHelper) target;
                    helper.setTextSizeDirty(true);
                    return;
                }
                return;
        }
    }
}
