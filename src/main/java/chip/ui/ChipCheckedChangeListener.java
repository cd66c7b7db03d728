/*
 * Holds one chip for a checked-change listener whose callback has no effect of its own.
 */
package chip.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The chip this listener was made for; the callback never reads it.
     */
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Chip keeps both listeners this forwarded to private, without getters: its group's
        // internal one (whose CheckableGroup updates the selection) and the user's. Chip's own
        // checked-change listener calls both, so nothing is forwarded from here.
    }
}
