/*
 * Names server paths. SemaphoreClientKt.url appends name() to the base URL, so permit becomes
 * "/permit"; the annotation gives Gson the same spelling.
 */
package com.fendadex.infrastructure;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum Endpoint {
    @SerializedName("permit")
    permit;

    private static final EnumEntries<Endpoint> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Endpoint> getEntries() {
        return ENTRIES;
    }
}
