/*
 * Row holder that keeps the option row's binding and its owning OptionAdapter, so bind and click
 * code reach the options list through it.
 */
package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowBinding;


public final class OptionHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;
    public final OptionAdapter adapter;

    public OptionHolder(OptionAdapter adapter,
                 RowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
