/*
 * Predicate that keeps heroes whose detail map, fetched through the owning activity, has a
 * "sortlabel" list containing label. A null or empty label accepts every hero, so it acts as no
 * filter.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.HeroResponse;


import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class SortLabelMatcher implements Predicate {
    public final BaseActivity owner;
    public final String label;

    public SortLabelMatcher(BaseActivity owner, String label) {
        this.owner = owner;
        this.label = label;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public boolean test(Object obj) {
        boolean matches;
        String key;
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        BaseActivity activity = this.owner;
        // getClass throws NullPointerException when owner is null.
        activity.getClass();
        String label = this.label;
        if (label != null && !label.isEmpty()) {
            Map cacheMap = activity.getHeroDetails(hero.getId());
            // The assignment inside the condition only sets key to "sortlabel" for the lookups
            // that follow.
            if (cacheMap != null && !cacheMap.isEmpty() && (key = "sortlabel") != null && cacheMap.containsKey(key)) {
                Object sortLabels = cacheMap.get(key);
                if (sortLabels instanceof List) {
                    // Uses equals on list elements, so "Mage" does not match "mage".
                    return ((List) sortLabels).contains(label);
                }
            }
            // A missing or empty map, a missing key or a non-list value rejects the hero.
            matches = false;
            return matches;
        }
        matches = true;
        return matches;
    }
}
