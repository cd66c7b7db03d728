package com.raldeno.gfx.activities;

import android.view.View;

import w0.e0_2;

/**
 * Plain holder for an effect row, which EffectListAdapter binds outside mode 0.
 */
public final class EffectViewHolder extends e0_2 {
   public EffectViewHolder(View v) {
      super(v);
   }
}
