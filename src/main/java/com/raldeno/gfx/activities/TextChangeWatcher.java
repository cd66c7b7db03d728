/*
 * Provides live search for four list screens. On each text change it filters the host's full list
 * by the current text and passes the result to the host's display method. Modes 0 (battle effects)
 * and 1 (loading intros) use FileNames.filter. Mode 2 (role heroes) and every other mode
 * (upgrades) use FileNames.filterSkins.
 */
package com.raldeno.gfx.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.permissions.BaseActivity;
import com.raldeno.gfx.tools.FileNames;

public final class TextChangeWatcher implements TextWatcher {

    /**
     * The host is held as BaseActivity and cast in each branch, so the activity passed in must
     * match mode or a ClassCastException is thrown.
     */
    public final BaseActivity host;
    public final int mode;

    public TextChangeWatcher(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void filterChangeRange(int start, int before, int count, CharSequence text) {
    }

    private final void filterReplacement(int start, int before, int count, CharSequence text) {
    }

    private final void filterInsertion(int start, int before, int count, CharSequence text) {
    }

    private final void filterDeletion(int start, int before, int count, CharSequence text) {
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
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int mode = this.mode;
        if (mode == 0) {
            String query = text.toString();
            BattleEffectActivity activity = (BattleEffectActivity) this.host;
            activity.showEffects(FileNames.filter(query, activity.effects));
            return;
        } else if (mode == 1) {
            String query = text.toString();
            LoadingIntroActivity activity = (LoadingIntroActivity) this.host;
            activity.showIntros(FileNames.filter(query, activity.intros));
            return;
        } else if (mode == 2) {
            String query = text.toString();
            RoleActivity activity = (RoleActivity) this.host;
            activity.showHeroes(FileNames.filterSkins(query, activity.heroList));
            return;
        } else {
            String query = text.toString();
            UpgradeActivity activity = (UpgradeActivity) this.host;
            activity.showUpgrades(FileNames.filterSkins(query, activity.upgrades));
            return;
        }
    }
}
