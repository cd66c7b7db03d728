/*
 * Compares two lists for a DiffUtil pass, with mode choosing which side is old and which is new.
 * In mode 0, items is the old list and source is itself the new list. In any other mode, source is
 * a SkinAdapter whose items are the old list, and items is the new one.
 */
package app.permissions;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {

    public final List items;
    public final Object source;
    /**
     * Any value other than 0 takes the adapter branch, and source must then be a SkinAdapter or
     * every call throws ClassCastException.
     */
    public final int mode;

    public ListDiffCallback(Object source, List items, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.items = items;
    }

    @Override
    public final int getNewListSize() {
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return ((com.raldeno.gfx.dialogs.SkinAdapter) this.source).items.size();
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                return Objects.equals(this.items.get(oldPosition), ((List) this.source).get(newPosition));
            default:
                return Objects.equals(((com.raldeno.gfx.dialogs.SkinAdapter) this.source).items.get(oldPosition), this.items.get(newPosition));
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Uses the same Objects.equals test as areContentsTheSame, so two entries count as the
        // same item only when they are equal, and null matches null. For example, in mode 0 an old
        // list [a, b] against a new list [a, c, b] keeps a and b and inserts c.
        switch (this.mode) {
            case 0:
                return Objects.equals(this.items.get(oldPosition), ((List) this.source).get(newPosition));
            default:
                return Objects.equals(((com.raldeno.gfx.dialogs.SkinAdapter) this.source).items.get(oldPosition), this.items.get(newPosition));
        }
    }
}
