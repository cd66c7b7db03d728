/*
 * Runnable that adds one page of a source list to an ItemAdapter and then redraws every row. The
 * loading flag of the HeroViewHolder in binding.tertiary is cleared last, after the adapter has
 * been notified.
 */
package app.ui.lists;

import bindings.JsonLoader;

import java.util.List;

/**
 * Appends the items between {@code start} and {@code end} to the adapter
 * and clears the holder's loading flag.
 */
public final class AppendTask implements Runnable {
    public final List items;
    public final JsonLoader binding;
    public final int start, end;
    public final ItemAdapter adapter;

    public AppendTask(JsonLoader binding,
                      ItemAdapter adapter,
                      List items,
                      int start,
                      int end) {
        this.binding = binding;
        this.adapter = adapter;
        this.items = items;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        // Start is inclusive and end is exclusive, so start 20 and end 30 adds ten items. If end
        // is past items.size() or start is above end, subList throws.
        List page = this.items
                .subList(this.start, this.end);
        this.adapter.items.addAll(page);
        this.adapter.notifyDataSetChanged();
        ((HeroViewHolder) this.binding.tertiary)
                .loading = false;
    }
}
