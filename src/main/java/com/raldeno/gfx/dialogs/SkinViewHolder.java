package com.raldeno.gfx.dialogs;

import com.google.android.material.card.MaterialCardView;

import bindings.SkinItemBinding;

import recycler.RecyclerHolder;

public final class SkinViewHolder extends RecyclerHolder {
    public final SkinAdapter adapter;
    public final SkinItemBinding binding;

    public SkinViewHolder(SkinAdapter skinAdapter, SkinItemBinding skinItemBinding) {
        super((MaterialCardView) skinItemBinding.root);
        this.adapter = skinAdapter;
        this.binding = skinItemBinding;
    }
}
