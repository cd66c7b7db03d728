package com.raldeno.gfx.activities;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SkinItemBinding;

/**
 * Keeps the binding and its owning adapter. The binding's root must be a MaterialCardView, as the
 * binding class declares it.
 */
public final class HistorySkinViewHolder
extends RecyclerView.ViewHolder {
   public final HistoryAdapter adapter;
   public final SkinItemBinding binding;

   public HistorySkinViewHolder(HistoryAdapter adapter, SkinItemBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
