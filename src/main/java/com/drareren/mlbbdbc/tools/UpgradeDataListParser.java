/*
 * Decodes a binary list of UpgradeSkin.Data records: a leading count, then per record three ints
 * (hero, skin and upgrade ids) and four strings (name, portrait, landscape, script). All of them
 * are read in that order through one advancing cursor. An empty array returns an empty list before
 * any read.
 */
package com.drareren.mlbbdbc.tools;

import reader.ReadCursor;

import parser.ListParser;

import decoder.ByteDecoder;

import com.drareren.mlbbdbc.models.UpgradeSkin;

import java.util.ArrayList;

public final class UpgradeDataListParser extends ListParser {
    @Override
    public final ArrayList parse(byte[] bytes) {
        ArrayList list = new ArrayList();
        if (bytes.length == 0) {
            return list;
        }
        ReadCursor cursor = new ReadCursor();
        int count = ByteDecoder.readInt(bytes, cursor);
        for (int i = 0; i < count; i++) {
            UpgradeSkin.Data data = new UpgradeSkin.Data();
            // Each read moves the cursor forward, so reordering these calls would misalign every
            // later field.
            data.setHeroId((int) (4294967295L & ByteDecoder.readInt(bytes, cursor)));
            data.setSkinId((int) (ByteDecoder.readInt(bytes, cursor) & 4294967295L));
            data.setUpgradeId((int) (ByteDecoder.readInt(bytes, cursor) & 4294967295L));
            data.setName(ByteDecoder.readString(bytes, cursor));
            data.setPortrait(ByteDecoder.readString(bytes, cursor));
            data.setLandscape(ByteDecoder.readString(bytes, cursor));
            data.setScript(ByteDecoder.readString(bytes, cursor));
            list.add(data);
        }
        return list;
    }
}
