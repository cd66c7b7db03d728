/*
 * Appends leveled entries to a shared static list; info records INFO, while error and logFailure
 * both record ERROR.
 */
package logging;

import android.util.Log;

import java.util.ArrayList;

import json.JsonSource;

/**
 * The injection log: TreeDocumentFile and TaskCallable add one record (JsonSource kind 9) per
 * event while a pack is written; records keeps them in order. One instance serves the process.
 */
public final class Logger {
    public static volatile Logger instance;
    public static ArrayList records;
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    public void info() {
        record(Log.INFO);
    }

    public void error() {
        record(Log.ERROR);
    }

    /** The target folder could not be written through. */
    public void logFailure() {
        record(Log.ERROR);
    }

    /**
     * Synchronized on the class, so entries from several threads go into the plain ArrayList one
     * at a time; records must be set before the first call.
     */
    private static synchronized void record(int level) {
        JsonSource entry = new JsonSource(9);
        entry.level = level;
        records.add(entry);
    }
}
