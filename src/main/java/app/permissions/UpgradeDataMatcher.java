/*
 * Predicate on upgrade data records. It keeps a record only when its hero id and skin id both
 * equal the stored pair.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.UpgradeSkin;


import java.util.function.Predicate;

public final class UpgradeDataMatcher implements Predicate {
    public final int heroId;
    public final int skinId;

    public UpgradeDataMatcher(int heroId, int skinId) {
        this.heroId = heroId;
        this.skinId = skinId;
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
        UpgradeSkin.Data data = (UpgradeSkin.Data) obj;
        // Both ids must match. For example, heroId 5 and skinId 12 reject a record for hero 5,
        // skin 13.
        return (data.getHeroId() == this.heroId) && (data.getSkinId() == this.skinId);
    }
}
