/*
 * Click handler for one BattleEffect row, with behaviour fixed by mode. Mode 0 publishes the
 * effect to LoadingIntroActivity's effectSelector. Any other mode asks in a PermissionDialog
 * whether to play the effect's video, with Yes wired to ActionListener and No to CancelListener.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import com.drareren.mlbbdbc.models.BattleEffect;

import app.permissions.PermissionDialog;
import app.ui.lists.ActionListener;
import app.ui.lists.CancelListener;

public final class EffectItemClickListener
implements View.OnClickListener {
   public final EffectListAdapter adapter;
   public final BattleEffect effect;
   public final int mode;

   public EffectItemClickListener(EffectListAdapter adapter, BattleEffect effect, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.effect = effect;
   }

   @Override
   public final void onClick(View v) {
      switch(this.mode) {
      case 0:
         // The cast holds because EffectListAdapter builds these listeners only in its effect
         // branch, where the activity is a LoadingIntroActivity.
         LoadingIntroActivity activity = (LoadingIntroActivity)this.adapter.activity;
         activity.effectSelector.setValue(this.effect);
         break;
      default:
         PermissionDialog dialog = new PermissionDialog(this.adapter.activity);
         dialog.title = "Play";
         BattleEffect effect = this.effect;
         String name = effect.getName();
         dialog.message = "Do you wanna see the video of " + name + "?\n\nClick \"Yes\" to continue.";
         // The trailing numbers are modes read by ActionListener and CancelListener, whose own
         // code decides what each does.
         ActionListener positiveListener = new ActionListener(this, effect, dialog, 2);
         dialog.positiveText = "Yes";
         dialog.positiveListener = positiveListener;
         CancelListener negativeListener = new CancelListener(dialog, 4);
         dialog.negativeText = "No";
         dialog.negativeListener = negativeListener;
         dialog.show();
      }

   }
}
