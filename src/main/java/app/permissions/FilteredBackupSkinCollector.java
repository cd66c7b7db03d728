/*
 * Gathers skins per hero like the backup collector but adds a text filter. For each hero whose
 * detail map has a "sortlabel" list containing label, it may take a "Backup" skin first. It then
 * adds skins whose category equals category and whose type contains query, ignoring case. A hero
 * with at least two gathered skins adds a map of "hero" and "skins" to the caller's results list.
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

public final class FilteredBackupSkinCollector implements Consumer {
    public final BaseActivity owner;
    public final String label;
    public final int category;
    public final String query;
    public final ArrayList results;

    public FilteredBackupSkinCollector(BaseActivity owner, String label, int category, String query, ArrayList results) {
        this.owner = owner;
        this.label = label;
        this.category = category;
        this.query = query;
        this.results = results;
    }

    @Override
    public void accept(Object obj) {
        HeroResponse.Hero hero = (HeroResponse.Hero) obj;
        BaseActivity activity = this.owner;
        Map cacheMap = activity.getHeroDetails(hero.getId());
        // A missing, empty or keyless detail map skips the hero silently.
        if (cacheMap != null && !cacheMap.isEmpty() && cacheMap.containsKey("sortlabel")) {
            Object sortLabels = cacheMap.get("sortlabel");
            // A non-list "sortlabel" value also skips the hero; the label must equal a list
            // element exactly.
            if ((sortLabels instanceof List) && ((List) sortLabels).contains(this.label)) {
                ArrayList skins = new ArrayList();
                int category = this.category;
                // A nonzero category puts the first skin typed "Backup" at the front; the
                // loop stops after one.
                if (category != 0) {
                    Iterator it = activity.getSkinsByHeroId(hero.getId()).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Skin skin = (Skin) it.next();
                        // The backup skin is taken without the query test; only the second list is
                        // filtered by query.
                        if (skin.getSkinType().equalsIgnoreCase("Backup")) {
                            skins.add(skin);
                            break;
                        }
                    }
                }
                // Filters by category equal to this.category, then by query inside the skin type;
                // the backup above is added again if it passes both.
                skins.addAll((List) ((List) activity.getSkinsByHeroId(hero.getId()).stream().filter(new SkinTypePredicate(category, 0)).collect(Collectors.toList())).stream().filter(new SkinNameMatcher(this.query, 0)).collect(Collectors.toList()));
                // For example, a backup plus one skin matching both filters gives 2 and is kept.
                // One matching skin with no backup gives 1 and is dropped.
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
