package com.raldeno.gfx.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SkinViewHolder extends RecyclerView.ViewHolder {
    public SkinViewHolder(View view) {
        super(view);
    }
}
