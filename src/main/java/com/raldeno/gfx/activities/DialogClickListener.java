/*
 * Handles a PermissionDialog button for LoadingIntroActivity, chosen by mode. Mode 0 shows the
 * loaded interstitial ad, or, when none is ready, starts loading one and opens the video straight
 * away. Any other mode clears the selected effect. Both paths dismiss the dialog afterwards.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.permissions.PermissionDialog;

public final class DialogClickListener
implements View.OnClickListener {
   public final LoadingIntroActivity activity;
   public final PermissionDialog dialog;
   public final int mode;

   public DialogClickListener(LoadingIntroActivity activity, PermissionDialog dialog, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch(this.mode) {
      case 0:
         LoadingIntroActivity activity = this.activity;
         InterstitialAd ad = activity.interstitialAd;
         if (ad != null) {
            ad.show(activity);
         } else {
            activity.loadAd();
            activity.openVideo();
         }

         this.dialog.dismiss();
         break;
      default:
         this.activity.effectSelector.setValue(null);
         this.dialog.dismiss();
      }

   }
}
