package com.raldeno.gfx.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MapViewHolder extends RecyclerView.ViewHolder {
    public MapViewHolder(View view) {
        super(view);
    }
}
