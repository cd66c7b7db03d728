package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

import bindings.SkinItemBinding;


public final class SkinHolder extends RecyclerView.ViewHolder {
    public final SkinItemBinding binding;
    public final ItemAdapter adapter;

    /**
     * binding.root must be a MaterialCardView, which becomes itemView. adapter gives binding and
     * click code access to its host.
     */
    public SkinHolder(ItemAdapter adapter, SkinItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
