/*
 * Robolectric tests of three paths: AssetCache reloading what its effect, hero and hero-detail
 * stores saved; FileNames matching a case-insensitive part of a name in effects and in hero rows;
 * and a history kept through BattleEffectStore with one entry per effect, latest first. The last
 * test calls record several times in a row against the same store.
 */
package com.raldeno.gfx.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.HeroResponse;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The other text fields are built from the name, so Blade gives Blade.zip, which the reload
     * test reads back through getScript. The asserts compare newly built instances, so they rely
     * on BattleEffect being equal by value.
     */
    static BattleEffect effect(int type, String name) {
        return new BattleEffect(type, false, name, name + ".png", name + ".zip", 1);
    }

    /**
     * filterSkins finds the name through the "hero" entry, so each row needs only that entry.
     */
    static Map<String, Object> row(String heroName) {
        HeroResponse.Hero hero = new HeroResponse.Hero();
        hero.setName(heroName);
        Map<String, Object> row = new HashMap<>();
        row.put("hero", hero);
        return row;
    }

    @Test
    public void initializeReadsBackWhatTheStoresSaved() {
        AssetCache cache = AssetCache.getInstance();
        cache.effects.save(new ArrayList<>(Arrays.asList(effect(2, "Blade"))), "effects");
        cache.heroes.save(new Gson().fromJson("{\"data\":[{\"heroid\":7,\"name\":\"Aldo\"}]}", HeroResponse.class).data, "heroes");
        cache.heroDetails.save(new Gson().fromJson("{\"7\":{\"sortlabel\":[\"Tank\"]}}", Map.class), "mapsById");

        // The checks read through the instance fetched after initialize, so they pass only if
        // initialize loads the lists the stores saved.
        AssetCache.initialize();
        AssetCache next = AssetCache.getInstance();
        assertEquals(Arrays.asList(effect(2, "Blade")), next.getEffects());
        assertEquals("Blade.zip", ((BattleEffect) next.getEffects().get(0)).getScript());
        assertEquals(7, ((HeroResponse.Hero) next.getHeroes().get(0)).getId());
        assertTrue(((List) ((Map) next.getHeroDetails().get("7")).get("sortlabel")).contains("Tank"));
        // Nothing was saved for skins or upgrade data, so both must come back empty, not null.
        assertTrue(next.getSkins().isEmpty());
        assertTrue(next.getUpgradeData().isEmpty());
    }

    @Test
    public void filtersMatchPartOfTheNameIgnoringCase() {
        List<BattleEffect> effects = Arrays.asList(effect(1, "Fire Blade"), effect(1, "Ice"), effect(1, "blazing"));
        // BLA matches Fire Blade and blazing but not Ice, because case is ignored and the part may
        // sit anywhere in the name.
        assertEquals(Arrays.asList(effects.get(0), effects.get(2)), FileNames.filter("BLA", effects));
        assertEquals(effects, FileNames.filter("", effects));

        List<Map<String, Object>> heroes = Arrays.asList(row("Layla"), row("Miya"), row("Angela"));
        // la matches Layla and Angela but not Miya.
        assertEquals(Arrays.asList(heroes.get(0), heroes.get(2)), FileNames.filterSkins("la", heroes));
        assertEquals(heroes, FileNames.filterSkins("", heroes));
    }

    /** The history steps of InjectorHelper kind 4: drop the effect's entry, put it first, save. */
    static void record(BattleEffect injected) {
        BattleEffectStore store = new BattleEffectStore(RuntimeEnvironment.getApplication());
        List list = store.load();
        Optional optional = list.stream().filter(new BattleEffectFilter(injected, 0)).findFirst();
        if (optional.isPresent()) {
            list.remove(optional.get());
        }
        list.add(0, injected);
        store.save(list);
    }

    @Test
    public void historyKeepsOneEntryPerEffectLatestFirst() {
        record(effect(1, "Blade"));
        record(effect(1, "Ice"));
        record(effect(1, "Blade"));
        record(effect(2, "Ice"));
        // Trace: Blade then Ice gives [Ice, Blade]. The second Blade is removed and put first,
        // giving [Blade, Ice]. Ice of type 2 does not match Ice of type 1, so it is added in front
        // and the older Ice stays. The expected list assumes the store is empty when this test
        // starts.
        assertEquals(Arrays.asList(effect(2, "Ice"), effect(1, "Blade"), effect(1, "Ice")),
                new BattleEffectStore(RuntimeEnvironment.getApplication()).load());
    }
}
