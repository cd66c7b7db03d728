/*
 * Consumer applied to the upgrade skins of one fixed hero. For each skin it finds upgrade data
 * records in the shared AssetCache with the hero's id and the skin's id, ordered with
 * SortComparator 5. When any records exist, it appends a map of "skin" and "data" to the caller's
 * results list. A skin with no records adds nothing, so the list can stay empty.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.UpgradeSkin;
import com.raldeno.gfx.tools.AssetCache;

import app.crashlytics.tasks.SortComparator;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public final class UpgradeSkinCollector implements Consumer {
    public final BaseActivity owner;
    public final HeroResponse.Hero hero;
    public final ArrayList results;

    public UpgradeSkinCollector(BaseActivity owner, HeroResponse.Hero hero, ArrayList results) {
        this.owner = owner;
        this.hero = hero;
        this.results = results;
    }

    @Override
    public void accept(Object obj) {
        UpgradeSkin skin = (UpgradeSkin) obj;
        // The hero id comes from the stored hero, not from the skin.
        int heroId = this.hero.getId();
        int skinId = skin.getSkinId();
        List upgradeData = AssetCache.getInstance().getUpgradeData();
        List skinData;
        // An empty cache list short-circuits to an empty result without streaming.
        if (upgradeData.isEmpty()) {
            skinData = Collections.emptyList();
        } else {
            skinData = (List) upgradeData.stream().filter(new UpgradeDataMatcher(heroId, skinId))
                    .sorted(new SortComparator(5)).collect(Collectors.toList());
        }
        if (skinData != null && !skinData.isEmpty()) {
            HashMap entry = new HashMap();
            entry.put("skin", skin);
            entry.put("data", skinData);
            this.results.add(entry);
        }
    }

    /**
     * Delegates to the default Consumer.andThen.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
