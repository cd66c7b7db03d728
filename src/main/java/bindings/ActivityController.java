package bindings;

import android.content.Context;

/**
 * A merged holder. With three values it is the views of the map-choice sheet (layout 2131492903):
 * its root and the two map cards; other callers keep other values under the same names
 * (ListAppendTask reads the main screen from secondCard), so those fields are untyped and each
 * caller casts. With a Context it is the screen a background task works for, and the external
 * files folder (storage, the type that getExternalFilesDir takes) that the task writes into.
 */
public final class ActivityController {
    public final Object root;
    public final Object firstCard;
    public final Object secondCard;
    public final Context context;
    public String storage;

    public ActivityController(Object root, Object firstCard, Object secondCard) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.context = null;
    }

    public ActivityController(Context context) {
        this.root = null;
        this.firstCard = null;
        this.secondCard = null;
        this.context = context;
    }
}
