/*
 * Sits between a chip group and any hierarchy listener set on it: it handles chip children first,
 * then forwards every add and remove, for any parent or child, to originalListener when one is
 * set. Added chips without an id get a generated one, and removed chips lose their internal
 * checked-change listener.
 */
package chip.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.MaterialCheckable;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Listener the group's user set; when it is null, events stop here.
     */
    public ViewGroup.OnHierarchyChangeListener originalListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == this.chipGroup && (child instanceof Chip)) {
            // View.generateViewId never returns a value that clashes with ids generated for
            // resources, so the new id cannot collide with a layout id.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            // ChipGroup's CheckableGroup is private (no getter): ChipGroup's own hierarchy
            // listener adds the chip to it and gives the chip its internal listener.
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Children of other parents and non-chip children skip straight to forwarding.
        if (parent == this.chipGroup && (child instanceof Chip)) {
            MaterialCheckable chip = (Chip) child;
            // Dropping the chip from the private CheckableGroup is left to ChipGroup.
            chip.setInternalOnCheckedChangeListener(null);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
