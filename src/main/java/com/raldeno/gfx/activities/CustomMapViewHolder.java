package com.raldeno.gfx.activities;

import android.view.View;

import w0.e0_2;

/**
 * Plain holder for a custom map row, which EffectListAdapter binds in mode 0.
 */
public final class CustomMapViewHolder extends e0_2 {
   public CustomMapViewHolder(View v) {
      super(v);
   }
}
