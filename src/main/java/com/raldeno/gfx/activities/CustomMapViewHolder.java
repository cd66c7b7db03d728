/*
 * Plain holder for one custom map row; EffectListAdapter finds its child views on every bind.
 */
package com.raldeno.gfx.activities;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public final class CustomMapViewHolder extends RecyclerView.ViewHolder {
   public CustomMapViewHolder(View itemView) {
      super(itemView);
   }
}
