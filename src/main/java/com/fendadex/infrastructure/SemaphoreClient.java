package com.fendadex.infrastructure;

import com.fendadex.data.SemaphoreDebugInfo;

import java.util.UUID;

import app.listeners.ResultCallback;
import app.listeners.ThrowingSupplier;

public interface SemaphoreClient {

    /**
     * debug carries the version and package fields that SemaphoreClientKt.url puts into the query.
     */
    ThrowingSupplier permit(UUID deviceUUID, SemaphoreDebugInfo debug, ResultCallback callback);
}
