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

/**
 * For each hero, adds a {"hero", "skins"} map built from upgrade skins that have matching upgrade
 * data; heroes with none are left out.
 */
public final class HeroUpgradeCollector implements Consumer {
    public final PermissionActivity2 owner;
    public final ArrayList results;

    public HeroUpgradeCollector(PermissionActivity2 permissionActivity2, ArrayList arrayList) {
        this.owner = permissionActivity2;
        this.results = arrayList;
    }

    @Override
    public void accept(Object obj) {
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        PermissionActivity2 checkResId = this.owner;
        checkResId.getClass();
        int heroId = hero.getId();
        List upgradeSkins = AssetCache.getInstance().getUpgradeSkins();
        // Upgrade skins are narrowed to this hero by id, then sorted.
        List heroSkins = upgradeSkins.isEmpty() ? Collections.emptyList() : (List) upgradeSkins.stream().filter(new SkinTypePredicate(heroId, 1)).sorted(new SortComparator(6)).collect(Collectors.toList());
        if (heroSkins != null && !heroSkins.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            // Each skin adds an entry only when it has matching upgrade data, so arrayList may
            // stay empty.
            heroSkins.forEach(new UpgradeSkinCollector(checkResId, hero, arrayList));
            if (!arrayList.isEmpty()) {
                HashMap hashMap = new HashMap();
                hashMap.put("hero", hero);
                hashMap.put("skins", arrayList);
                this.results.add(hashMap);
            }
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
