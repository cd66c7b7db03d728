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
 * Per hero tagged with label, collects skins whose category equals includeBackup, led by the first
 * "Backup" skin when includeBackup is nonzero.
 */
public final class BackupSkinCollector implements Consumer {
    public final PermissionActivity2 owner;
    public final String label;
    public final int includeBackup;
    public final ArrayList results;

    public BackupSkinCollector(PermissionActivity2 permissionActivity2, String str, int i, ArrayList arrayList) {
        this.owner = permissionActivity2;
        this.label = str;
        this.includeBackup = i;
        this.results = arrayList;
    }

    @Override
    public void accept(Object obj) {
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        PermissionActivity2 checkResId = this.owner;
        Map cacheMap = checkResId.getCacheMap(hero.getId());
        // Heroes lacking a "sortlabel" list, or whose list lacks label, add nothing.
        if (cacheMap != null && !cacheMap.isEmpty() && cacheMap.containsKey("sortlabel")) {
            Object obj2 = cacheMap.get("sortlabel");
            if ((obj2 instanceof List) && ((List) obj2).contains(this.label)) {
                ArrayList arrayList = new ArrayList();
                int i = this.includeBackup;
                // Only the first skin typed "Backup" is taken; the loop breaks right after it.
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
                // includeBackup also serves as the category value to match.
                arrayList.addAll((List) checkResId.getSkinsByHeroId(hero.getId()).stream().filter(new SkinTypePredicate(i, 0)).collect(Collectors.toList()));
                // A hero is kept only with two or more skins, e.g. one backup plus one category
                // match.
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
