/*
 * Decodes a count-prefixed binary list into one of three model types, chosen by the kind given at
 * construction. Each branch starts a fresh ReadCursor, reads a count, then reads that many records
 * field by field. ByteDecoder advances the shared cursor after every read, so the order of reads
 * must match the byte layout exactly. An empty array yields an empty list without any read, and
 * the returned raw ArrayList holds BattleEffect, Skin or UpgradeSkin objects depending on kind.
 */
package com.drareren.mlbbdbc.tools;

import reader.ReadCursor;

import parser.ListParser;

import decoder.ByteDecoder;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.Skin;
import com.drareren.mlbbdbc.models.UpgradeSkin;

import java.util.ArrayList;

public final class ModelListParser extends ListParser {
    // 0: battle effects, 1: skins, anything else: upgrade skins
    public final int kind;

    /**
     * kind is final, so one parser returns the same element type for its whole life. Both 2 and -1
     * select upgrade skins.
     */
    public ModelListParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final ArrayList parse(byte[] bytes) {
        switch (this.kind) {
            case 0:
                ArrayList effects = new ArrayList();
                if (bytes.length != 0) {
                    ReadCursor effectCursor = new ReadCursor();
                    // The count is used as read, so a zero or negative count skips the loop and
                    // returns an empty list.
                    int effectCount = ByteDecoder.readInt(bytes, effectCursor);
                    for (int i = 0; i < effectCount; i++) {
                        BattleEffect battleEffect = new BattleEffect();
                        // The mask keeps the low 32 bits and the cast narrows back, so an int read
                        // comes out unchanged: -1 widens to 4294967295 and casts back to -1.
                        battleEffect.setType((int) (4294967295L & ByteDecoder.readInt(bytes, effectCursor)));
                        battleEffect.setName(ByteDecoder.readString(bytes, effectCursor));
                        battleEffect.setImage(ByteDecoder.readString(bytes, effectCursor));
                        battleEffect.setScript(ByteDecoder.readString(bytes, effectCursor));
                        // Boolean.parseBoolean yields true only for "true" in any letter case, and
                        // false for any other text.
                        battleEffect.setBackup(Boolean.parseBoolean(ByteDecoder.readString(bytes, effectCursor)));
                        // Long.parseLong throws NumberFormatException when the text is not a
                        // decimal long, which ends the whole parse.
                        battleEffect.setTimestamp(Long.parseLong(ByteDecoder.readString(bytes, effectCursor)));
                        effects.add(battleEffect);
                    }
                }
                return effects;
            case 1:
                ArrayList skins = new ArrayList();
                if (bytes.length != 0) {
                    ReadCursor skinCursor = new ReadCursor();
                    int skinCount = ByteDecoder.readInt(bytes, skinCursor);
                    for (int i = 0; i < skinCount; i++) {
                        Skin skin = new Skin();
                        // A skin record starts with three ints, then five strings, then the
                        // timestamp stored as text.
                        skin.setHeroId((int) (ByteDecoder.readInt(bytes, skinCursor) & 4294967295L));
                        skin.setSkinId((int) (ByteDecoder.readInt(bytes, skinCursor) & 4294967295L));
                        skin.setSkinCategory((int) (ByteDecoder.readInt(bytes, skinCursor) & 4294967295L));
                        skin.setSkinName(ByteDecoder.readString(bytes, skinCursor));
                        skin.setSkinType(ByteDecoder.readString(bytes, skinCursor));
                        skin.setSkinPortrait(ByteDecoder.readString(bytes, skinCursor));
                        skin.setSkinLandscape(ByteDecoder.readString(bytes, skinCursor));
                        skin.setSkinScript(ByteDecoder.readString(bytes, skinCursor));
                        skin.setTimestamp(Long.parseLong(ByteDecoder.readString(bytes, skinCursor)));
                        skins.add(skin);
                    }
                }
                return skins;
            default:
                ArrayList upgradeSkins = new ArrayList();
                if (bytes.length != 0) {
                    ReadCursor upgradeCursor = new ReadCursor();
                    int upgradeCount = ByteDecoder.readInt(bytes, upgradeCursor);
                    for (int i = 0; i < upgradeCount; i++) {
                        UpgradeSkin upgradeSkin = new UpgradeSkin();
                        upgradeSkin.setHeroId((int) (ByteDecoder.readInt(bytes, upgradeCursor) & 4294967295L));
                        upgradeSkin.setSkinId((int) (ByteDecoder.readInt(bytes, upgradeCursor) & 4294967295L));
                        upgradeSkin.setHeroName(ByteDecoder.readString(bytes, upgradeCursor));
                        upgradeSkin.setSkinName(ByteDecoder.readString(bytes, upgradeCursor));
                        upgradeSkin.setImage(ByteDecoder.readString(bytes, upgradeCursor));
                        upgradeSkin.setScript(ByteDecoder.readString(bytes, upgradeCursor));
                        upgradeSkins.add(upgradeSkin);
                    }
                }
                return upgradeSkins;
        }
    }
}
