package com.fendadex.logger;

/**
 * The SDK's log sink. FendaDex logs errors without a throwable through the two-argument error.
 */
public interface Logger {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    default void error(String tag, String message) {
        error(tag, message, null);
    }
}
