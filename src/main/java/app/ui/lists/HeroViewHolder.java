/*
 * Row holder for a hero with a nested skin list. It keeps the binding, the owning adapter, the
 * PagedLoader of the nested list, and a loading flag that AppendTask clears after appending a
 * page.
 */
package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import bindings.JsonLoader;

import paging.PagedLoader;


public final class HeroViewHolder extends RecyclerView.ViewHolder {
    public final JsonLoader binding;
    public final ItemAdapter adapter;
    public PagedLoader loader;
    public boolean loading = false;

    public HeroViewHolder(ItemAdapter adapter, 
        JsonLoader binding) {
        super((LinearLayout) binding.primary);
        this.adapter = adapter;
        this.binding = binding;
    }
}
