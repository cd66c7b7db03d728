/*
 * Plain holder for one effect row; EffectListAdapter looks up its views on each bind.
 */
package com.raldeno.gfx.activities;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public final class EffectViewHolder extends RecyclerView.ViewHolder {
   public EffectViewHolder(View itemView) {
      super(itemView);
   }
}
