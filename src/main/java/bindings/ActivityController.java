package bindings;

/**
 * The views of the map-choice sheet (layout 2131492903): its root and the two map cards. A merged
 * holder: other callers keep other values under the same names (ListAppendTask reads the main
 * screen from secondCard), so the fields are untyped and each caller casts.
 */
public final class ActivityController {
    public final Object root;
    public final Object firstCard;
    public final Object secondCard;

    public ActivityController(Object root, Object firstCard, Object secondCard) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }
}
