package chip.ui;

import android.view.View;
import android.view.ViewGroup;

import checkable.CheckableSelection;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import compat.ViewCompat;

import internal.MaterialCheckable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import listener.CheckedStateListener;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener originalListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            if (child.getId() == -1) {
                WeakHashMap viewMap = ViewCompat.a;
                child.setId(View.generateViewId());
            }
            Chip chip = (Chip) child;
            CheckableSelection selection = chipGroup.x;
            ((HashMap) selection.checkables).put(chip.getId(), chip);
            if (chip.isChecked()) {
                selection.check(chip);
            }
            chip.setInternalOnCheckedChangeListener(new CheckedStateListener(selection));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            MaterialCheckable chip = (Chip) child;
            CheckableSelection selection = chipGroup.x;
            selection.getClass();
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) selection.checkables).remove(Integer.valueOf(chip.getId()));
            ((HashSet) selection.checkedIds).remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
