/*
 * Handles two buttons of a permission screen by mode: mode 0 acts as back, and any other mode
 * drives the storage permission flow for PermissionActivity. When both storage permissions are
 * granted, it reuses the activity's intent to go to MainActivity and finishes. Otherwise it either
 * launches the permission request or calls the activity's requestStoragePermission, depending on
 * rationale state and a stored flag.
 */
package com.raldeno.gfx.activities;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fendadex.ApiCompat;

import app.config.AppConfig;

public final class PermissionClickListener
implements View.OnClickListener {
   public final AppCompatActivity host;
   public final int mode;

   public PermissionClickListener(AppCompatActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      switch(this.mode) {
      case 0:
         this.host.onBackPressed();
         break;
      default:
         PermissionActivity activity = (PermissionActivity)this.host;
         // Both read and write must be granted to proceed; one granted alone falls through to the
         // request branch.
         if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
               && ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            activity.intent.setClass(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(activity.intent);
            activity.finish();
         } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
               || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // When no rationale is due for either permission, the request for both is launched at
            // once.
            if (!ApiCompat.shouldShowReadStorageRationale(activity) && !ApiCompat.shouldShowWriteStorageRationale(activity)) {
               String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
               activity.permissionRequester.launch(permissions);
            } else {
               // The flag defaults to false; a stored true skips the activity's own step and
               // launches the request again.
               boolean showed = AppConfig.preferences.getBoolean("permission", false);
               if (showed) {
                  String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                  activity.permissionRequester.launch(permissions);
               } else {
                  // Reached only when a rationale is due and the stored flag is unset.
                  activity.requestStoragePermission();
               }
            }
         }
      }

   }
}
