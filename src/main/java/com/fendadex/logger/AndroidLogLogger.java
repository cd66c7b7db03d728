/*
 * Sends each Logger level to the matching android.util.Log call with the tag and message
 * unchanged; error also passes the throwable, which Log.e prints with its stack trace.
 */
package com.fendadex.logger;

import android.util.Log;

public final class AndroidLogLogger implements Logger {

    public AndroidLogLogger() {
        super();
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
