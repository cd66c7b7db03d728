package app.permissions;

import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.Skin;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Same as BackupSkinCollector, except category matches must also have a skin type containing
 * query, ignoring case.
 */
public final class FilteredBackupSkinCollector implements Consumer {
    public final PermissionActivity2 owner;
    public final String label;
    public final int includeBackup;
    public final String query;
    public final ArrayList results;

    public FilteredBackupSkinCollector(PermissionActivity2 permissionActivity2, String str, int i, String str2, ArrayList arrayList) {
        this.owner = permissionActivity2;
        this.label = str;
        this.includeBackup = i;
        this.query = str2;
        this.results = arrayList;
    }

    @Override
    public void accept(Object obj) {
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        PermissionActivity2 checkResId = this.owner;
        Map cacheMap = checkResId.getCacheMap(hero.getId());
        // Heroes without a "sortlabel" list that contains label add nothing.
        if (cacheMap != null && !cacheMap.isEmpty() && cacheMap.containsKey("sortlabel")) {
            Object obj2 = cacheMap.get("sortlabel");
            if ((obj2 instanceof List) && ((List) obj2).contains(this.label)) {
                ArrayList arrayList = new ArrayList();
                int i = this.includeBackup;
                // A nonzero includeBackup puts the first skin typed "Backup" at the front; the
                // loop stops after one.
                if (i != 0) {
                    Iterator it = checkResId.getSkinsByHeroId(hero.getId()).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Skin skin = (Skin) it.next();
                        if (skin.getSkinType().equalsIgnoreCase("Backup")) {
                            arrayList.add(skin);
                            break;
                        }
                    }
                }
                // Filters by category equal to includeBackup, then by query inside the skin type;
                // the backup above is added again if it passes both.
                arrayList.addAll((List) ((List) checkResId.getSkinsByHeroId(hero.getId()).stream().filter(new SkinTypePredicate(i, 0)).collect(Collectors.toList())).stream().filter(new SkinNameMatcher(this.query, 0)).collect(Collectors.toList()));
                // At least two skins are needed; a single match is dropped.
                if (!arrayList.isEmpty() && arrayList.size() > 1) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("hero", hero);
                    hashMap.put("skins", arrayList);
                    this.results.add(hashMap);
                }
            }
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
