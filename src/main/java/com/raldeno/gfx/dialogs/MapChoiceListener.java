/*
 * Starts CustomMapActivity for the card picked in MapChoiceDialog, passing the choice as the
 * integer extra "type" (0 for the first card, 1 for the second). It then dismisses the sheet. The
 * two branches differ only in that value.
 */
package com.raldeno.gfx.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldeno.gfx.activities.CustomMapActivity;

public final class MapChoiceListener implements View.OnClickListener {
    public final int kind;
    public final MapChoiceDialog dialog;

    public MapChoiceListener(MapChoiceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MapChoiceDialog mapChoiceDialog = this.dialog;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so a click that arrives after detach fails here.
                Intent intent = new Intent(mapChoiceDialog.requireActivity(), CustomMapActivity.class);
                intent.putExtra("type", 0);
                mapChoiceDialog.startActivity(intent);
                // getDialog can return null, and the instanceof test also excludes null.
                Dialog dialog = mapChoiceDialog.getDialog();
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                    boolean hideable = sheetDialog.getBehavior().isHideable();
                }
                // The sheet is dismissed on both branches, so any choice closes it.
                mapChoiceDialog.dismiss();
                return;
            default:
                MapChoiceDialog mapChoiceDialog2 = this.dialog;
                Intent intent2 = new Intent(mapChoiceDialog2.requireActivity(), CustomMapActivity.class);
                intent2.putExtra("type", 1);
                mapChoiceDialog2.startActivity(intent2);
                Dialog dialog2 = mapChoiceDialog2.getDialog();
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog sheetDialog2 = (BottomSheetDialog) dialog2;
                    boolean hideable2 = sheetDialog2.getBehavior().isHideable();
                }
                mapChoiceDialog2.dismiss();
        }
    }
}
