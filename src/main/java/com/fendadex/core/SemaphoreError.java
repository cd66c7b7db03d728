package com.fendadex.core;

/**
 * A failed permit request: the request or its answer failed (network), or the semaphore refused
 * the key for good (denied).
 */
public final class SemaphoreError extends Exception {
    private SemaphoreError(String message, Throwable cause) {
        super(message, cause);
    }

    public static SemaphoreError network(Throwable cause) {
        return new SemaphoreError("Semaphore network error: " + cause.getMessage(), cause);
    }

    public static SemaphoreError denied() {
        return new SemaphoreError("Semaphore denied the permit", null);
    }
}
