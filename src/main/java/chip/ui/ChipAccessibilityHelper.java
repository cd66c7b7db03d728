package chip.ui;

import accessibility.AccessibilityActionCompat;
import accessibility.AccessibilityNodeInfoCompat;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import customview.ExploreByTouchHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        Rect rect = Chip.N_3;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.u;
            if (chipDrawable != null && chipDrawable.b0 && chip.x != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void o(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo info = node.a;
        CharSequence fallback = "";
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                if (!TextUtils.isEmpty(text)) {
                    fallback = text;
                }
                info.setContentDescription(chip.getContext().getString(2131820691, new Object[]{fallback}).trim());
            }
            info.setBoundsInParent(Chip.a(chip));
            node.b(AccessibilityActionCompat.g);
            info.setEnabled(chip.isEnabled());
            return;
        }
        info.setContentDescription("");
        info.setBoundsInParent(Chip.N_3);
    }
}
