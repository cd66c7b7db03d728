package app.ui.lists;

import java.util.ArrayList;

import pager.CountAdapter;

public final class ItemCountList extends CountAdapter {
    public ArrayList items;

    /**
     * items is never set here, so it must be assigned before the count is asked for.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
