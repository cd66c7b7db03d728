/*
 * Stream consumer applied to heroes. For each hero it fetches the detail map through the owning
 * activity and checks it. The caller owns the results list, which is changed in place, so one list
 * gathers entries across every hero passed in. Each entry is a new map with keys "hero" and
 * "skins".
 */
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
 * Per hero tagged with label, collects skins whose getSkinCategory equals category, led by the first
 * "Backup" skin when category is nonzero.
 */
public final class BackupSkinCollector implements Consumer {
    public final BaseActivity owner;
    public final String label;
    public final int category;
    public final ArrayList results;

    public BackupSkinCollector(BaseActivity owner, String label, int category, ArrayList results) {
        this.owner = owner;
        this.label = label;
        this.category = category;
        this.results = results;
    }

    @Override
    public void accept(Object obj) {
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        BaseActivity activity = this.owner;
        Map cacheMap = activity.getHeroDetails(hero.getId());
        // A hero is skipped without error when it has no details, an empty map or no "sortlabel"
        // key.
        if (cacheMap != null && !cacheMap.isEmpty() && cacheMap.containsKey("sortlabel")) {
            Object sortLabels = cacheMap.get("sortlabel");
            // A "sortlabel" value that is not a List also skips the hero; the label is matched
            // with equals, not by substring.
            if ((sortLabels instanceof List) && ((List) sortLabels).contains(this.label)) {
                ArrayList skins = new ArrayList();
                int category = this.category;
                if (category != 0) {
                    // The hero's skin list is fetched here and again for the category filter
                    // below.
                    Iterator it = activity.getSkinsByHeroId(hero.getId()).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Skin skin = (Skin) it.next();
                        // The type is compared ignoring case, and the loop keeps only the first
                        // match.
                        if (skin.getSkinType().equalsIgnoreCase("Backup")) {
                            skins.add(skin);
                            break;
                        }
                    }
                }
                // category is also the flag for the backup above.
                skins.addAll((List) activity.getSkinsByHeroId(hero.getId()).stream().filter(new SkinTypePredicate(category, 0)).collect(Collectors.toList()));
                // At least two skins are needed. For example, a backup plus one category match
                // gives 2 and is kept, while a single match alone gives 1 and is dropped.
                if (!skins.isEmpty() && skins.size() > 1) {
                    HashMap entry = new HashMap();
                    entry.put("hero", hero);
                    entry.put("skins", skins);
                    this.results.add(entry);
                }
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
