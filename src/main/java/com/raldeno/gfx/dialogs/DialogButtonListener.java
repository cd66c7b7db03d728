/*
 * Routes UnskippableDialog's buttons: kind 0 closes the dialog. Kinds 1 and 2 open the "l1" or
 * "l2" URL from the dialog's data map, then dim and disable the matching button so each link opens
 * only once. The dialog's onResume dismisses it after both buttons are disabled.
 */
package com.raldeno.gfx.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final UnskippableDialog dialog;

    public DialogButtonListener(UnskippableDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                UnskippableDialog unskippableDialog = this.dialog;
                // An absent key makes toString throw NullPointerException before the button is
                // disabled.
                unskippableDialog.openUrl(unskippableDialog.data.get("l1").toString());
                unskippableDialog.firstButton.setAlpha(0.3f);
                unskippableDialog.firstButton.setEnabled(false);
                return;
            default:
                UnskippableDialog unskippableDialog2 = this.dialog;
                unskippableDialog2.openUrl(unskippableDialog2.data.get("l2").toString());
                unskippableDialog2.secondButton.setAlpha(0.3f);
                unskippableDialog2.secondButton.setEnabled(false);
        }
    }
}
