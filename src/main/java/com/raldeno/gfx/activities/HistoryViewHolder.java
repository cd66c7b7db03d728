/*
 * Plain holder for one effect history row; HistoryAdapter finds its views on each bind.
 */
package com.raldeno.gfx.activities;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public final class HistoryViewHolder extends RecyclerView.ViewHolder {
   public HistoryViewHolder(View itemView) {
      super(itemView);
   }
}
