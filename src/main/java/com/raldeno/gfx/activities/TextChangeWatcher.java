package com.raldeno.gfx.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.permissions.PermissionActivity2;
import com.raldeno.gfx.tools.FileNames;

/**
 * Refilters a host's list as the user types. The mode picks the host: 0 BattleEffectActivity, 1
 * LoadingIntroActivity, 2 RoleActivity, any other value UpgradeActivity.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final PermissionActivity2 host;
    public final int mode;

    public TextChangeWatcher(PermissionActivity2 activity, int i) {
        this.mode = i;
        this.host = activity;
    }

    private final void filterChangeRange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void filterReplacement(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void filterInsertion(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void filterDeletion(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void trimText(Editable editable) {
    }

    private final void normalizeText(Editable editable) {
    }

    private final void validateBefore(Editable editable) {
    }

    private final void validateAfter(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
    }

    /**
     * Each change filters the full source list with the whole current text, not only the edited
     * range, so deleting characters widens the result again.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
        if (i4 == 0) {
            String obj = charSequence.toString();
            // The host must match the mode, or the cast throws ClassCastException.
            BattleEffectActivity activity = (BattleEffectActivity) this.host;
            activity.showEffects(FileNames.filter(obj, activity.effects));
            return;
        } else if (i4 == 1) {
            String obj2 = charSequence.toString();
            LoadingIntroActivity activity2 = (LoadingIntroActivity) this.host;
            activity2.showIntros(FileNames.filter(obj2, activity2.intros));
            return;
        } else if (i4 == 2) {
            String obj3 = charSequence.toString();
            RoleActivity activity3 = (RoleActivity) this.host;
            // Modes 2 and above use filterSkins instead of filter.
            activity3.showHeroes(FileNames.filterSkins(obj3, activity3.heroList));
            return;
        } else {
            String obj4 = charSequence.toString();
            UpgradeActivity activity4 = (UpgradeActivity) this.host;
            activity4.showUpgrades(FileNames.filterSkins(obj4, activity4.upgrades));
            return;
        }
    }
}
