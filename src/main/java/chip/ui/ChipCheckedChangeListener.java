package chip.ui;

import android.widget.CompoundButton;

import checkable.CheckableSelection;

import com.google.android.material.chip.Chip;

import internal.CheckableListener;

import listener.CheckedStateListener;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckableSelection selection;
        boolean changed;
        Chip chip = this.chip;
        CheckableListener listener = chip.z;
        if (listener != null) {
            selection = (CheckableSelection) ((CheckedStateListener) listener).owner;
            if (isChecked) {
                changed = selection.check(chip);
            } else {
                changed = selection.uncheck(chip, selection.selectionRequired);
            }
            if (changed) {
                selection.notifyCheckedChanged();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.y;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
