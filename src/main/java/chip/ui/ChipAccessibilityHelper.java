/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. ExploreByTouchHelper first asks getVisibleVirtualViews for the ids and
 * then calls onPopulateNodeForVirtualView once per id to fill that node. Both methods read the
 * chip given to the constructor, which is passed separately from the host view the helper is
 * attached to. The close icon's node exists only while the drawable reports the icon visible.
 */
package chip.ui;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

/**
 * Subclasses still supply the hit test (which id lies under a point) and the action handling that
 * ExploreByTouchHelper leaves abstract.
 */
public abstract class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(List virtualViewIds) {
        // Id 0 is always listed, so the chip body is always reachable. The order of ids in the
        // list is the order in which accessibility traversal visits them.
        virtualViewIds.add(0);
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            // Chip keeps its close-icon click listener private (no getter), so a visible close
            // icon is listed whether or not a listener is set.
            if (chipDrawable != null && chipDrawable.isCloseIconVisible()) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo info = node.unwrap();
        // Stays empty unless the chip has non-empty text, and serves as the argument of the
        // formatted close-icon description.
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
                // The formatted string is trimmed, so whitespace at its ends is dropped, which
                // matters when the fallback is empty.
                info.setContentDescription(chip.getContext().getString(2131820691, new Object[]{fallback}).trim());
            }
            // Chip's own integer touch bounds are private: the drawable's are rounded out here.
            RectF closeIconBounds = new RectF();
            ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(closeIconBounds);
            Rect rect = new Rect();
            // roundOut floors left and top and ceils right and bottom, e.g. 10.4..20.6 becomes
            // 10..21, so the node never covers less than the icon's touch area.
            closeIconBounds.roundOut(rect);
            info.setBoundsInParent(rect);
            // Only the close icon node gets a click action; ExploreByTouchHelper routes that
            // action to the subclass's onPerformActionForVirtualView.
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
            info.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id, including 0 for the body, gets an empty description and empty bounds.
        // ExploreByTouchHelper checks that bounds were set on every node, so they are set here
        // even when empty.
        info.setContentDescription("");
        info.setBoundsInParent(new Rect());
    }
}
