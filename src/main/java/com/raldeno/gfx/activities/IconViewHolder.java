package com.raldeno.gfx.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public IconViewHolder(View view) {
        super(view);
    }
}
