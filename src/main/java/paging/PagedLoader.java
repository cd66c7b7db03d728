/*
 * Scroll listener that calls onLoadMore on its JsonLoader when the last visible row nears the
 * list's end; it checks once when built and after every scroll, and cancel detaches it.
 */
package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.PageSizeProvider;
import bindings.JsonLoader;

/**
 * Pages a list in: whenever the last visible row comes within threshold rows (times the span
 * count) of the end, and no page is loading and items remain, it asks the callbacks for more.
 */
public final class PagedLoader extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final JsonLoader callbacks;
    public final int threshold;
    public final PageSizeProvider pageSizes;

    public PagedLoader(RecyclerView recyclerView, JsonLoader callbacks, int threshold, PageSizeProvider pageSizes) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        this.threshold = threshold;
        this.pageSizes = pageSizes;
        // Checking right away lets an empty or short list ask for its first page without waiting
        // for a scroll.
        recyclerView.addOnScrollListener(this);
        check();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        check();
    }

    public void check() {
        if (callbacks.isLoading() || callbacks.hasLoadedAllItems()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int count = manager.getItemCount();
        // Other layout managers give no last visible position, so the last item counts as visible
        // and every check loads more.
        int last = manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : count - 1;
        // Example: 40 items, threshold 5 and spanCount 2 load once the last visible position
        // reaches 29, since 29 + 10 >= 39.
        if (count == 0 || last + threshold * pageSizes.spanCount >= count - 1) {
            callbacks.onLoadMore();
        }
    }

    public void cancel() {
        recyclerView.removeOnScrollListener(this);
    }
}
