/*
 * Compares one int field of an object with val. case_ picks the object type: 0 reads a skin's
 * category, 1 reads an upgrade skin's hero id, and any other value reads a battle effect's type.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.Skin;
import com.drareren.mlbbdbc.models.UpgradeSkin;


import java.util.function.Predicate;

public final class SkinTypePredicate implements Predicate {
    public final int val;
    public final int case_;

    public SkinTypePredicate(int val, int case_) {
        this.case_ = case_;
        this.val = val;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        // Every branch returns the same default negation.
        switch (case_) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object value) {
        switch (case_) {
            // Exact int comparison. For example, val 2 keeps only skins of category 2.
            case 0: return ((Skin)value).getSkinCategory() == val;
            case 1: return ((UpgradeSkin)value).getHeroId() == val;
            // Any case other than 0 or 1 expects a BattleEffect and compares its type.
            default: return ((BattleEffect)value).getType() == val;
        }
    }
}
