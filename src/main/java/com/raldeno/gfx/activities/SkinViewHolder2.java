package com.raldeno.gfx.activities;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

import bindings.SkinItemBinding;

/**
 * Keeps the binding and its owning adapter. The binding's root must be a MaterialCardView, as the
 * super call casts it.
 */
public final class SkinViewHolder2
extends RecyclerView.ViewHolder {
   public final HistoryAdapter adapter;
   public final SkinItemBinding binding;

   public SkinViewHolder2(HistoryAdapter adapter, SkinItemBinding binding) {
      super((MaterialCardView)binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
