/*
 * Adapts Logger to up to four DelegateLog callbacks, one per level; a level whose callback is null
 * is dropped. Only the message reaches a callback: the tag, and the throwable passed to error, are
 * discarded.
 */
package com.fendadex.logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DelegateLogger implements Logger {
    private final DelegateLog debug;
    private final DelegateLog info;
    private final DelegateLog warn;
    private final DelegateLog error;

    public DelegateLogger() {
        // 15 is binary 1111, so all four mask bits are set and every delegate becomes null, giving
        // a logger that ignores all calls.
        this(null, null, null, null, 15, null);
    }

    public DelegateLogger(DelegateLog debug, DelegateLog info, DelegateLog warn, DelegateLog error) {
        this.debug = debug;
        this.info = info;
        this.warn = warn;
        this.error = error;
    }

    // default-arguments bridge: each set bit in mask replaces the matching delegate with null
    public DelegateLogger(DelegateLog debug, DelegateLog info, DelegateLog warn, DelegateLog error, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls debug and warn and keeps the given info and
        // error.
        this((mask & 1) != 0 ? null : debug, (mask & 2) != 0 ? null : info, (mask & 4) != 0 ? null : warn,
                (mask & 8) != 0 ? null : error);
    }

    @Override
    public void debug(String tag, String message) {
        DelegateLog debug = this.debug;
        if (debug != null) {
            debug.log(message);
        }
    }

    @Override
    public void info(String tag, String message) {
        DelegateLog info = this.info;
        if (info != null) {
            info.log(message);
        }
    }

    @Override
    public void warn(String tag, String message) {
        DelegateLog warn = this.warn;
        if (warn != null) {
            warn.log(message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        DelegateLog error = this.error;
        if (error != null) {
            error.log(message);
        }
    }
}
