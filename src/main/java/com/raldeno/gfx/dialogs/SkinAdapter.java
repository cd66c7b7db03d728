/*
 * Feeds a RecyclerView with UpgradeSkin.Data entries held in items, one SkinItemBinding per row.
 * Binding a row sets the name and loads the portrait through Glide with a placeholder. It marks
 * the card checked when its entry is UpgradeActivity's selectedVariant, and attaches an
 * ActionListener with code 9 and that entry.
 */
package com.raldeno.gfx.dialogs;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.lists.ActionListener;

import com.bumptech.glide.Glide;
import com.drareren.mlbbdbc.models.UpgradeSkin;
import com.google.android.material.card.MaterialCardView;
import com.raldeno.gfx.activities.UpgradeActivity;

import java.util.ArrayList;

import bindings.SkinItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SkinAdapter extends RecyclerView.Adapter {
    public final InjectDialog dialog;
    /**
     * Callers change this list directly and getItemCount reads its size, so the adapter must be
     * notified before rows reflect changes.
     */
    public final ArrayList items = new ArrayList();

    public SkinAdapter(InjectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkinViewHolder skinViewHolder = (SkinViewHolder) holder;
        UpgradeSkin.Data data = (UpgradeSkin.Data) this.items.get(position);
        SkinItemBinding skinItemBinding = skinViewHolder.binding;
        ((TextView) skinItemBinding.title).setText(data.getName());
        // requireContext throws IllegalStateException if the dialog fragment is detached when a
        // row binds.
        Context context = skinViewHolder.adapter.dialog.requireContext();
        Glide.with(context).load(Uri.parse(data.getPortrait())).placeholder(2131165474).into(skinItemBinding.image);
        ActionListener actionListener = new ActionListener(skinViewHolder, 9, data);
        ((MaterialCardView) skinViewHolder.itemView).setChecked(data == ((UpgradeActivity) this.dialog.listener).selectedVariant);
        skinViewHolder.itemView.setOnClickListener(actionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkinViewHolder(this, SkinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
