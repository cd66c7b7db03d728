/*
 * Adapter base that counts rows as items.size(). items must be set before the first layout.
 */
package app.ui.lists;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemCountList extends RecyclerView.Adapter {
    public ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
