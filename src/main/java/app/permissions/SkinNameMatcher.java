/*
 * Predicate on text. Case 0 tests whether a skin's type contains text, ignoring case; any other
 * case tests a string for equality with text, ignoring case.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.Skin;


import java.util.function.Predicate;

public final class SkinNameMatcher implements Predicate {
    public final int case_;
    public final String text;

    public SkinNameMatcher(String text, int case_) {
        this.case_ = case_;
        this.text = text;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        // Both branches return the same default negation.
        switch (case_) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
		switch (case_) {
			// Substring match: text "back" accepts a skin typed "Backup". An empty text accepts
			// every skin.
			case 0: return ((Skin) obj).getSkinType().toLowerCase().contains(this.text.toLowerCase());
			// Exact match apart from case: "backup" equals "Backup", but "back" does not.
			default: return ((String) obj).equalsIgnoreCase(this.text);
		}
    }
}
