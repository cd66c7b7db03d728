/*
 * Handles a tap on a list row according to which adapter built the listener: it either sets the
 * custom-map screen's view-model selection or starts BattleEffectActivity for the row's effect.
 */
package com.raldeno.gfx.activities;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.drareren.mlbbdbc.models.BattleEffect;

import common.AdResult;

/**
 * Mode 0 expects an EffectListAdapter and a CustomMap item. Any other mode expects a
 * HistoryAdapter and a BattleEffect item, and a mismatched pair fails on the cast.
 */
public final class RowClickListener
implements View.OnClickListener {
   public final RecyclerView.Adapter adapter;
   public final AdResult item;
   public final int mode;

   public RowClickListener(RecyclerView.Adapter adapter, AdResult item, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      switch(this.mode) {
      case 0:
         ((CustomMapActivity)((EffectListAdapter)this.adapter).activity).viewModel.selection.setValue(this.item);
         break;
      default:
         Intent intent = new Intent();
         HistoryAdapter adapter = (HistoryAdapter)this.adapter;
         // The target class is named through the adapter activity's application context, and the
         // adapter's activity starts it.
         intent.setClass(adapter.activity.getApplicationContext(), BattleEffectActivity.class);
         Gson gson = new Gson();
         BattleEffect effect = (BattleEffect)this.item;
         // The effect travels as a JSON string under "effect", next to its name under "name", so
         // the receiver has to parse it back.
         String json = gson.toJson(effect);
         intent.putExtra("effect", json);
         String name = effect.getName();
         intent.putExtra("name", name);
         // Both extras are set before the start, since the intent is delivered as it is at that
         // moment.
         adapter.activity.startActivity(intent);
         adapter.activity.overridePendingTransition(2130772013, 2130772014);
      }

   }
}
