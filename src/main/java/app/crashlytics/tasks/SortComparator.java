/*
 * Gives each sorted list an ascending order by one integer id, chosen by kind.
 */
package app.crashlytics.tasks;

import com.drareren.mlbbdbc.models.Skin;
import com.drareren.mlbbdbc.models.UpgradeSkin;

import java.util.Comparator;

/**
 * The lists' orders, by kind: 5 upgrade variants by upgrade level, 6 upgrade skins by skin id,
 * any other kind skins by skin id.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 5:
                // Integer.compare avoids the overflow that subtracting far-apart ids could cause.
                // For upgrade ids 3 and 1 it returns a positive value, so 1 sorts first.
                return Integer.compare(((UpgradeSkin.Data) a).getUpgradeId(), ((UpgradeSkin.Data) b).getUpgradeId());
            case 6:
                return Integer.compare(((UpgradeSkin) a).getSkinId(), ((UpgradeSkin) b).getSkinId());
            default:
                return Integer.compare(((Skin) a).getSkinId(), ((Skin) b).getSkinId());
        }
    }
}
