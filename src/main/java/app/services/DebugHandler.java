/*
 * Forwards messages from the FendaDex logger interface to Logcat under the FendaDex tag, with the
 * log level chosen by kind.
 */
package app.services;

import android.util.Log;

import com.fendadex.logger.DelegateLog;

/**
 * Writes the peer SDK's messages to the device log: kind 13 as errors, any other kind as warnings.
 */
public final class DebugHandler implements DelegateLog {
    public final int kind;

    public DebugHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Log.println(kind == 13 ? Log.ERROR : Log.WARN, "FendaDex", message);
    }
}
