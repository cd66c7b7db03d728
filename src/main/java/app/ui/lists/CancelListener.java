package app.ui.lists;

import android.app.Dialog;
import android.view.View;

/**
 * The negative button of a dialog: it closes the dialog and does nothing else. kind tells which
 * dialog it serves.
 */
public final class CancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CancelListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
