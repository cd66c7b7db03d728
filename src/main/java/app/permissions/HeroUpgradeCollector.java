/*
 * Collects upgrade skins per hero. For each hero it takes the upgrade skins from the shared
 * AssetCache whose hero id matches and orders them with SortComparator 6. It passes each skin to
 * UpgradeSkinCollector, which gathers those that have upgrade data. A hero left with at least one
 * gathered skin adds a map of "hero" and "skins" to the caller's results list.
 */
package app.permissions;

import com.drareren.mlbbdbc.models.HeroResponse;
import com.raldeno.gfx.tools.AssetCache;

import app.crashlytics.tasks.SortComparator;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public final class HeroUpgradeCollector implements Consumer {
    public final BaseActivity owner;
    public final ArrayList results;

    public HeroUpgradeCollector(BaseActivity owner, ArrayList results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void accept(Object obj) {
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        BaseActivity activity = this.owner;
        // getClass throws NullPointerException when owner is null, so a missing owner fails here
        // before any lookup.
        activity.getClass();
        int heroId = hero.getId();
        List upgradeSkins = AssetCache.getInstance().getUpgradeSkins();
        // An empty cache list yields an empty list without streaming. Otherwise SkinTypePredicate
        // case 1 keeps skins whose hero id equals heroId.
        List heroSkins = upgradeSkins.isEmpty() ? Collections.emptyList() : (List) upgradeSkins.stream().filter(new SkinTypePredicate(heroId, 1)).sorted(new SortComparator(6)).collect(Collectors.toList());
        if (heroSkins != null && !heroSkins.isEmpty()) {
            ArrayList skins = new ArrayList();
            // Each skin adds an entry only when it has matching upgrade data, so skins may
            // stay empty.
            heroSkins.forEach(new UpgradeSkinCollector(activity, hero, skins));
            // Unlike the backup collectors, a single gathered skin is enough to add the hero.
            if (!skins.isEmpty()) {
                HashMap entry = new HashMap();
                entry.put("hero", hero);
                entry.put("skins", skins);
                this.results.add(entry);
            }
        }
    }

    /**
     * Delegates to the default Consumer.andThen.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
