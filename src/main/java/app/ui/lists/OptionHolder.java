package app.ui.lists;

import android.widget.LinearLayout;

import bindings.RowBinding;

import recycler.RecyclerHolder;

public final class OptionHolder extends RecyclerHolder {
    public final RowBinding binding;
    public final OptionAdapter adapter;

    /**
     * binding.root must be a LinearLayout, which becomes itemView.
     */
    public OptionHolder(OptionAdapter adapter,
                 RowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
