package app.permissions;

import com.drareren.mlbbdbc.models.HeroResponse;


import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Keeps heroes whose cached "sortlabel" list contains label; a null or empty label matches every
 * hero.
 */
public final class SortLabelMatcher implements Predicate {
    public final PermissionActivity2 owner;
    public final String label;

    public SortLabelMatcher(PermissionActivity2 permissionActivity2, String str) {
        this.owner = permissionActivity2;
        this.label = str;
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
        boolean z;
        String str;
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        PermissionActivity2 checkResId = this.owner;
        checkResId.getClass();
        String str2 = this.label;
        if (str2 != null && !str2.isEmpty()) {
            Map cacheMap = checkResId.getCacheMap(hero.getId());
            // A missing cache, a missing key or a value that is not a List all reject the hero.
            if (cacheMap != null && !cacheMap.isEmpty() && (str = "sortlabel") != null && cacheMap.containsKey(str)) {
                Object obj2 = cacheMap.get(str);
                if (obj2 instanceof List) {
                    return ((List) obj2).contains(str2);
                }
            }
            z = false;
            return z;
        }
        z = true;
        return z;
    }
}
