/*
 * Holds one row's view binding together with the adapter that created it, so the row can reach the
 * adapter's dialog.
 */
package com.raldeno.gfx.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SkinItemBinding;


public final class SkinViewHolder extends RecyclerView.ViewHolder {
    public final SkinAdapter adapter;
    public final SkinItemBinding binding;

    public SkinViewHolder(SkinAdapter adapter, SkinItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
