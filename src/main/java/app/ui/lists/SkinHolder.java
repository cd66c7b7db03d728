/*
 * Row holder for one skin that keeps its binding and its owning ItemAdapter, through which binding
 * reaches the host activity.
 */
package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SkinItemBinding;


public final class SkinHolder extends RecyclerView.ViewHolder {
    public final SkinItemBinding binding;
    public final ItemAdapter adapter;

    public SkinHolder(ItemAdapter adapter, SkinItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
