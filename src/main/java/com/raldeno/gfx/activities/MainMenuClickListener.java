/*
 * One listener class serves several MainActivity menu buttons, each instance fixed to a mode.
 * Modes 0 and 1 open fixed web pages, and 2 starts UpgradeActivity with a custom transition. Mode
 * 3 shows MapChoiceDialog, 4 shows an ad and then opens the menu, and any other value shows an ad
 * and then launches another app by package name.
 */
package com.raldeno.gfx.activities;

import android.content.Intent;
import android.view.View;

import com.raldeno.gfx.dialogs.MapChoiceDialog;

public final class MainMenuClickListener
implements View.OnClickListener {
   public final MainActivity activity;
   public final int mode;

   public MainMenuClickListener(MainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      MainActivity activity = this.activity;
      switch(this.mode) {
      case 0: {
         String url = "https://www.facebook.com/sample.developer";
         activity.openUrl(url);
         break;
      }
      case 1: {
         String url = "https://youtube.com/@sampledeveloper";
         activity.openUrl(url);
         break;
      }
      case 2: {
         Intent intent = new Intent();
         intent.setClass(activity.getApplicationContext(), UpgradeActivity.class);
         activity.startActivity(intent);
         // The transition is applied right after startActivity, which overridePendingTransition
         // needs in order to affect that launch.
         activity.overridePendingTransition(2130772013, 2130772014);
         break;
      }
      case 3: {
         MapChoiceDialog mapChoiceDialog = new MapChoiceDialog();
         String tag = "";
         mapChoiceDialog.show(activity.getSupportFragmentManager(), tag);
         break;
      }
      case 4:
         activity.adHelper.show();
         activity.openMenu();
         break;
      default:
         activity.adHelper.show();
         String packageName = "com.mobile.legends";
         activity.openApp(packageName);
      }

   }
}
