package app.permissions;

import java.util.Objects;

import java.util.List;

public final class ListDiffCallback extends w0.p_2 {

    public final List items;
    public final Object source;
    public final int mode;

    public ListDiffCallback(Object source, List items, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.items = items;
    }

    @Override
    public final int g() {
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int h() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return ((com.raldeno.gfx.dialogs.SkinAdapter) this.source).items.size();
        }
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                return Objects.equals(this.items.get(oldPosition), ((List) this.source).get(newPosition));
            default:
                return Objects.equals(((com.raldeno.gfx.dialogs.SkinAdapter) this.source).items.get(oldPosition), this.items.get(newPosition));
        }
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                return Objects.equals(this.items.get(oldPosition), ((List) this.source).get(newPosition));
            default:
                return Objects.equals(((com.raldeno.gfx.dialogs.SkinAdapter) this.source).items.get(oldPosition), this.items.get(newPosition));
        }
    }
}
