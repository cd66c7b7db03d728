package com.raldeno.gfx.dialogs;

import sheets.SheetDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldeno.gfx.activities.CustomMapActivity;

public final class MapChoiceListener implements View.OnClickListener {
    public final int kind;
    public final MapChoiceDialog dialog;

    public MapChoiceListener(MapChoiceDialog mapChoiceDialog, int i) {
        this.kind = i;
        this.dialog = mapChoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MapChoiceDialog mapChoiceDialog = this.dialog;
                Intent intent = new Intent(mapChoiceDialog.j(), CustomMapActivity.class);
                intent.putExtra("type", 0);
                mapChoiceDialog.startActivity(intent);
                Dialog dialog = mapChoiceDialog.u0;
                if (dialog instanceof SheetDialog) {
                    SheetDialog sheetDialog = (SheetDialog) dialog;
                    if (sheetDialog.behavior == null) {
                        sheetDialog.ensureBehavior();
                    }
                    boolean z = sheetDialog.behavior.enabled;
                }
                mapChoiceDialog.H(false, false);
                return;
            default:
                MapChoiceDialog mapChoiceDialog2 = this.dialog;
                Intent intent2 = new Intent(mapChoiceDialog2.j(), CustomMapActivity.class);
                intent2.putExtra("type", 1);
                mapChoiceDialog2.startActivity(intent2);
                Dialog dialog2 = mapChoiceDialog2.u0;
                if (dialog2 instanceof SheetDialog) {
                    SheetDialog sheetDialog2 = (SheetDialog) dialog2;
                    if (sheetDialog2.behavior == null) {
                        sheetDialog2.ensureBehavior();
                    }
                    boolean z2 = sheetDialog2.behavior.enabled;
                }
                mapChoiceDialog2.H(false, false);
        }
    }
}
