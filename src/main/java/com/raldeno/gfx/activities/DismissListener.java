/*
 * Moves MainActivity's dialogState forward when a dialog closes: kind 0 calls update(2) and any
 * other kind calls update(3), so one class serves two dialogs depending on the kind passed in.
 */
package com.raldeno.gfx.activities;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final MainActivity activity;

    public DismissListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                this.activity.dialogState.update(2);
                return;
            default:
                this.activity.dialogState.update(3);
                return;
        }
    }
}
