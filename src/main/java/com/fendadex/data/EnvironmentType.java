/*
 * Records which Environment factory built an instance: production, staging, or a caller-supplied
 * URL; ENTRIES lists the constants once at class load.
 */
package com.fendadex.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EnvironmentType {
    PRODUCTION,
    STAGING,
    CUSTOM;

    private static final EnumEntries<EnvironmentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EnvironmentType> getEntries() {
        return ENTRIES;
    }
}
