package com.raldeno.gfx.activities;

import android.view.View;

import w0.e0_2;

/**
 * Plain holder for a history row, which HistoryAdapter binds in mode 0.
 */
public final class HistoryViewHolder extends e0_2 {
   public HistoryViewHolder(View v) {
      super(v);
   }
}
