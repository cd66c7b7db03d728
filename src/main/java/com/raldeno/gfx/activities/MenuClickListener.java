/*
 * Drives MainActivity's menu entries, with kind choosing the entry, and every branch first records
 * the click through clickTracker. Kind 0 opens settings and kind 1 starts InjectHistoryActivity
 * with custom transition animations. Kind 2 builds a Yes/No confirmation PermissionDialog, and any
 * other kind shares a text message through a system chooser.
 */
package com.raldeno.gfx.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.permissions.PermissionDialog;
import app.ui.lists.ActionListener;
import app.ui.lists.CancelListener;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.clickTracker.track();
                mainActivity.showSettings();
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.clickTracker.track();
                Intent intent = new Intent();
                intent.setClass(mainActivity2.getApplicationContext(), InjectHistoryActivity.class);
                mainActivity2.startActivity(intent);
                // overridePendingTransition has to come right after startActivity for the two
                // animation resources to apply to this transition.
                mainActivity2.overridePendingTransition(2130772013, 2130772014);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                mainActivity3.clickTracker.track();
                PermissionDialog permissionDialog = new PermissionDialog(mainActivity3);
                // Inflated with a null parent, so the layout's root layout parameters are not
                // applied until the dialog places the view.
                View content = LayoutInflater.from(mainActivity3).inflate(2131493000, null);
                permissionDialog.title = "Fix bug?";
                permissionDialog.customView = content;
                ((TextView) content.findViewById(2131296857)).setText("Are you sure you want fix bugs?");
                ((ImageView) content.findViewById(2131296565)).setImageResource(2131165320);
                // Yes passes this listener and the dialog to ActionListener with code 6, and No
                // passes the dialog to CancelListener with code 7; those classes decide what the
                // codes do.
                ActionListener actionListener = new ActionListener(this, 6, permissionDialog);
                permissionDialog.positiveText = "Yes";
                permissionDialog.positiveListener = actionListener;
                CancelListener cancelListener = new CancelListener(permissionDialog, 7);
                permissionDialog.negativeText = "No";
                permissionDialog.negativeListener = cancelListener;
                permissionDialog.show();
                return;
            default:
                MainActivity mainActivity4 = this.activity;
                mainActivity4.clickTracker.track();
                // The share intent belongs to the activity and is reused, so the action, type and
                // text extra are set again on each click, replacing earlier values.
                Intent shareIntent = mainActivity4.shareIntent;
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                String storeUrl = "https://play.google.com/store/apps/details?id=";
                // The text is the fixed message followed by the store address with the app's own
                // package name appended.
                shareIntent.putExtra("android.intent.extra.TEXT", "Check out this cool app on Play Store!\n\n".concat(storeUrl.concat(mainActivity4.getPackageName())));
                mainActivity4.startActivity(Intent.createChooser(shareIntent, "Share via"));
        }
    }
}
