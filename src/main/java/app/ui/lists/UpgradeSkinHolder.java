package app.ui.lists;

import com.google.android.material.card.MaterialCardView;

import bindings.SkinItemBinding;

import recycler.RecyclerHolder;

public final class UpgradeSkinHolder extends RecyclerHolder {
    public final SkinItemBinding binding;
    public final UpgradeAdapter adapter;

    /**
     * binding.root must be a MaterialCardView, which becomes itemView. adapter gives binding code
     * access to its activity.
     */
    public UpgradeSkinHolder(UpgradeAdapter adapter, SkinItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
