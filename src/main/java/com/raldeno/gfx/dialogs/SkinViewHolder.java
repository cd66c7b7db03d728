package com.raldeno.gfx.dialogs;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

import bindings.SkinItemBinding;


public final class SkinViewHolder extends RecyclerView.ViewHolder {
    public final SkinAdapter adapter;
    public final SkinItemBinding binding;

    public SkinViewHolder(SkinAdapter skinAdapter, SkinItemBinding skinItemBinding) {
        super((MaterialCardView) skinItemBinding.root);
        this.adapter = skinAdapter;
        this.binding = skinItemBinding;
    }
}
