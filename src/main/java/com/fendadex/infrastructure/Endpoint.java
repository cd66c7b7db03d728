package com.fendadex.infrastructure;

import com.google.android.gms.internal.measurement.D1_2;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

/**
 * The constant's name(), not its SerializedName value, forms the request path in
 * SemaphoreClientKt.url.
 */
public enum Endpoint {
    @SerializedName("permit")
    permit;

    private static final EnumEntries<Endpoint> $ENTRIES = D1_2.i(values());

    public static EnumEntries<Endpoint> getEntries() {
        return $ENTRIES;
    }
}
