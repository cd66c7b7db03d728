/*
 * Holds the values captured for one view as a map keyed by strings, plus a list of transitions.
 * Two holders are equal when they share the same view instance and have equal maps.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final HashMap values;
    public final ArrayList transitions;
    public final View view;

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof TransitionValues) {
            final TransitionValues transitionValues = (TransitionValues) o;
            // The view is compared by identity and the map by content.
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal holders share a view and have equal maps, so they always get the same hash.
        return this.values.hashCode() + this.view.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String text = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n"
                + "    view = " + this.view + "\n" + "    values:";
        for (final String key : (Set<String>) this.values.keySet()) {
            text = text + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return text;
    }

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.transitions = new ArrayList();
        this.view = view;
    }

}
