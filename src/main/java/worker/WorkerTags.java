/*
 * Holds the WorkerWrapper log tag, built once at class load by WorkManager's Logger.tagWithPrefix.
 */
package worker;

import androidx.work.Logger;

/**
 * The log tag WorkManager's WorkerWrapper writes under.
 */
public final class WorkerTags {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

    private WorkerTags() {
    }
}
