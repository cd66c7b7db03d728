/*
 * One Function class whose case number picks the mapping. Case 0 gives a hero's name, 1 a battle
 * effect's backup value, 2 an item's name, and 3 reverses a list. Any other case returns a new
 * empty LinkedList.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.HeroResponse;

import app.items.NamedItem;


import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

public final class MultiStepFunction implements Function {
    public final int case_;

    public MultiStepFunction(int case_) {
        this.case_ = case_;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object input) {
        switch (case_) {
            case 0: return ((HeroResponse.Hero)input).getName();
            case 1: return ((BattleEffect)input).getBackup();
            case 2: return ((NamedItem)input).getName();
            case 3: {
                List<Object> list = (List<Object>)input;
                // Reverses the caller's own list and returns that same list, so the input changes.
                // An unmodifiable list makes this throw UnsupportedOperationException.
                Collections.reverse(list);
                return list;
            }
            // The input is ignored here.
            default: return new LinkedList();
        }
    }

    public final Function compose(Function function) {
        // Delegates to the default Function.compose.
        return Function.super.compose(function);
    }
}
