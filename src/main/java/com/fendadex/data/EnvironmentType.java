package com.fendadex.data;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.enums.EnumEntries;

public enum EnvironmentType {
    PRODUCTION,
    STAGING,
    CUSTOM;

    /**
     * This is built once at class initialisation and shared by every getEntries call.
     */
    private static final EnumEntries<EnvironmentType> $ENTRIES = D1_2.i(values());

    public static EnumEntries<EnvironmentType> getEntries() {
        return $ENTRIES;
    }
}
