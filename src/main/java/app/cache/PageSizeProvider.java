/*
 * Stores a span count and reports it through the version-policy interface it implements. The count
 * is given directly or read from a RecyclerView layout manager.
 */
package app.cache;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PageSizeProvider implements DynamiteModule.VersionPolicy.IVersions {

    public final int spanCount;

    public PageSizeProvider(int spanCount) {
        this.spanCount = spanCount;
    }

    // Constructor from a RecyclerView's layout manager
    public PageSizeProvider(RecyclerView.LayoutManager layoutManager) {
        // Only a GridLayoutManager supplies its own span count; any other manager, or null, gives
        // 1.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            this.spanCount = gridManager.getSpanCount();
        } else {
            this.spanCount = 1;
        }
    }

    @Override
    public int zza(Context context, String url) {
        // Returns the stored span count whatever context and url are passed.
        return this.spanCount;
    }

    @Override
    public int zzb(Context context, String key, boolean val) {
        // Always returns 0 and ignores its arguments.
        return 0;
    }
}
