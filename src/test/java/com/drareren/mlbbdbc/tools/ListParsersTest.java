/*
 * Checks ModelListParser and UpgradeDataListParser against byte files built by encode: each kind
 * decodes its own record layout, empty input gives an empty list, and a bad timestamp fails the
 * whole parse.
 */
package com.drareren.mlbbdbc.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.Skin;
import com.drareren.mlbbdbc.models.UpgradeSkin;
import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;

public class ListParsersTest {
    /** Writes a list file: ints 4 bytes big-endian, strings an int byte count then UTF-8. */
    static byte[] encode(int count, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The record count comes first, before any record's fields.
        out.writeInt(count);
        for (Object field : fields) {
            if (field instanceof Integer) {
                out.writeInt((Integer) field);
            } else {
                // The prefix counts UTF-8 bytes, not characters: "Intro ✦" has 7 characters but 9
                // bytes, since ✦ takes 3.
                byte[] text = ((String) field).getBytes(StandardCharsets.UTF_8);
                out.writeInt(text.length);
                out.write(text);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void kindZeroDecodesBattleEffects() throws IOException {
        // Kind 0 reads per record an int type, then name, image, script, backup and timestamp as
        // strings.
        List<BattleEffect> effects = new ModelListParser(0).parse(encode(2,
                -1, "Intro ✦", "i.png", "https://assets.example/a.zip", "TRUE", "1700000000000",
                3, "Blade", "b.png", "https://assets.example/b.zip", "no", "5"));
        assertEquals(2, effects.size());
        BattleEffect first = effects.get(0);
        assertEquals(-1, first.getType());
        assertEquals("Intro ✦", first.getName());
        assertEquals("i.png", first.getImage());
        assertEquals("https://assets.example/a.zip", first.getScript());
        // An upper-case "TRUE" still decodes to true, while "no" gives false.
        assertTrue(first.getBackup());
        // The timestamp is checked through Gson's JSON, where the decoded value appears as a
        // number, not a quoted string.
        assertTrue(new Gson().toJson(first).contains("\"timestamp\":1700000000000"));
        assertEquals(3, effects.get(1).getType());
        assertEquals("Blade", effects.get(1).getName());
        assertFalse(effects.get(1).getBackup());
    }

    @Test
    public void kindOneDecodesSkins() throws IOException {
        // Kind 1 reads three ints (hero id, skin id, category), then six strings, the last of them
        // the timestamp.
        List<Skin> skins = new ModelListParser(1).parse(encode(2,
                12, 1201, 2, "Flame", "Epic", "p.png", "l.png", "s.zip", "42",
                13, 1301, 0, "Basic", "Backup", "p2.png", "l2.png", "s2.zip", "43"));
        assertEquals(2, skins.size());
        Skin skin = skins.get(0);
        assertEquals(12, skin.getHeroId());
        assertEquals(1201, skin.getSkinId());
        assertEquals(2, skin.getSkinCategory());
        assertEquals("Flame", skin.getSkinName());
        assertEquals("Epic", skin.getSkinType());
        assertEquals("p.png", skin.getSkinPortrait());
        assertEquals("l.png", skin.getSkinLandscape());
        assertEquals("s.zip", skin.getSkinScript());
        assertTrue(skin.toString().contains("timestamp=42"));
        assertEquals("Backup", skins.get(1).getSkinType());
    }

    @Test
    public void otherKindsDecodeUpgradeSkins() throws IOException {
        // Upgrade records hold two ints and four strings; the first string is not asserted.
        byte[] data = encode(2, 5, 501, "Hero", "Skin", "u.png", "u.zip", 6, 601, "Two", "Skin2", "v.png", "v.zip");
        // Kinds 2 and 7 are tried on the same bytes to show that kinds other than 0 and 1 share
        // this layout.
        for (int kind : new int[] {2, 7}) {
            List<UpgradeSkin> upgrades = new ModelListParser(kind).parse(data);
            assertEquals(2, upgrades.size());
            assertEquals(5, upgrades.get(0).getHeroId());
            assertEquals(501, upgrades.get(0).getSkinId());
            assertEquals("Skin", upgrades.get(0).getSkinName());
            assertEquals("u.png", upgrades.get(0).getImage());
            assertEquals("u.zip", upgrades.get(0).getScript());
            assertEquals(601, upgrades.get(1).getSkinId());
        }
    }

    @Test
    public void upgradeDataParserDecodesVariants() throws IOException {
        // Each variant holds three ints (hero, skin and upgrade id), then four strings: name,
        // portrait, one not asserted, and script.
        List<UpgradeSkin.Data> variants = new UpgradeDataListParser().parse(encode(2,
                5, 501, 1, "Lv1", "p.png", "l.png", "x.zip", 5, 501, 2, "Lv2", "p2.png", "l2.png", "y.zip"));
        assertEquals(2, variants.size());
        UpgradeSkin.Data first = variants.get(0);
        assertEquals(5, first.getHeroId());
        assertEquals(501, first.getSkinId());
        assertEquals(1, first.getUpgradeId());
        assertEquals("Lv1", first.getName());
        assertEquals("p.png", first.getPortrait());
        assertEquals("x.zip", first.getScript());
        assertEquals(2, variants.get(1).getUpgradeId());
    }

    @Test
    public void emptyInputGivesEmptyLists() {
        for (int kind = 0; kind < 3; kind++) {
            // Zero bytes hold not even the count, yet each parser returns an empty list instead of
            // throwing.
            assertTrue(new ModelListParser(kind).parse(new byte[0]).isEmpty());
        }
        assertTrue(new UpgradeDataListParser().parse(new byte[0]).isEmpty());
    }

    @Test
    public void timestampThatIsNoNumberAbortsTheList() throws IOException {
        // Every other field is well formed, so the exception can only come from "yesterday" as the
        // timestamp.
        byte[] data = encode(1, 0, "Blade", "b.png", "b.zip", "true", "yesterday");
        // The exception escapes parse, so one bad record loses the whole list rather than being
        // skipped.
        assertThrows(NumberFormatException.class, () -> new ModelListParser(0).parse(data));
    }
}
