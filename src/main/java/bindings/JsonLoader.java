package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.AppendTask;
import app.ui.lists.HeroViewHolder;
import app.ui.lists.ItemAdapter;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

/**
 * Merged by kind: the views of a battle effect card (kind 0: card, image, title), of a hero row
 * (kind 5: row, nested list, title), or the paging callbacks of a hero's nested skin list
 * (kind 1: holder, adapter, all skins), which append one page at a time.
 */
public final class JsonLoader {
    public static final int PAGE_SIZE = 10;
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public JsonLoader(LinearLayout root, MaterialCardView card, ImageView image, TextView title) {
        this.kind = 0;
        this.primary = card;
        this.secondary = image;
        this.tertiary = title;
    }

    public JsonLoader(LinearLayout root, RecyclerView list, TextView title, int kind) {
        this.kind = kind;
        this.primary = root;
        this.secondary = list;
        this.tertiary = title;
    }

    public JsonLoader(HeroViewHolder holder, ItemAdapter adapter, List items) {
        this.kind = 1;
        this.primary = items;
        this.secondary = adapter;
        this.tertiary = holder;
    }

    public boolean isLoading() {
        return ((HeroViewHolder) tertiary).loading;
    }

    public boolean hasLoadedAllItems() {
        return ((ItemAdapter) secondary).items.size() >= ((List) primary).size();
    }

    public void onLoadMore() {
        HeroViewHolder holder = (HeroViewHolder) tertiary;
        ItemAdapter adapter = (ItemAdapter) secondary;
        List items = (List) primary;
        int start = adapter.items.size();
        holder.loading = true;
        holder.itemView.post(new AppendTask(this, adapter, items, start, Math.min(start + PAGE_SIZE, items.size())));
    }
}
