/*
 * Row holder for one upgrade skin. It keeps its binding and its owning UpgradeAdapter, whose
 * activity is used for the hero lookup when the row is bound.
 */
package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SkinItemBinding;


public final class UpgradeSkinHolder extends RecyclerView.ViewHolder {
    public final SkinItemBinding binding;
    public final UpgradeAdapter adapter;

    public UpgradeSkinHolder(UpgradeAdapter adapter, SkinItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
