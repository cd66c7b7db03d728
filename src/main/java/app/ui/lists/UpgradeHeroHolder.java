/*
 * Row holder for a hero on the upgrade screen. It keeps its binding and the UpgradeAdapter through
 * which bind code reaches the activity.
 */
package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowBinding;


public final class UpgradeHeroHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;
    public final UpgradeAdapter adapter;

    public UpgradeHeroHolder(UpgradeAdapter adapter, 
        RowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
