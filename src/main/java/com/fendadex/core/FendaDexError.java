package com.fendadex.core;

/**
 * Why start() failed. A semaphore failure keeps the SemaphoreError as its cause.
 */
public final class FendaDexError extends Exception {
    private FendaDexError(String message, Throwable cause) {
        super(message, cause);
    }

    public static FendaDexError eulaNotAccepted() {
        return new FendaDexError("The EULA has not been accepted", null);
    }

    public static FendaDexError libraryNotLoaded() {
        return new FendaDexError("The peer library is not loaded", null);
    }

    public static FendaDexError semaphore(SemaphoreError error) {
        return new FendaDexError(error.getMessage(), error);
    }

    public static FendaDexError cancelled() {
        return new FendaDexError("The start was cancelled", null);
    }
}
