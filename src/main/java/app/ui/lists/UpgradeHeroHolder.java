package app.ui.lists;

import android.widget.LinearLayout;

import bindings.RowBinding;

import recycler.RecyclerHolder;

public final class UpgradeHeroHolder extends RecyclerHolder {
    public final RowBinding binding;
    public final UpgradeAdapter adapter;

    /**
     * binding.root must be a LinearLayout, which becomes the holder's itemView.
     */
    public UpgradeHeroHolder(UpgradeAdapter adapter, 
        RowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
