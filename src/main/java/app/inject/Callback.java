/*
 * Declares the events an injection reports to its screen, in the order start, progress and result.
 */
package app.inject;

import inject.InjectResult;

/**
 * What a screen hears of an injection that RxTaskScheduler runs; every call comes on the main
 * thread. onFetchProgress and onProgress take a percentage (download, then extraction).
 */
public interface Callback {
    void onStart();

    void onFetchProgress(int progress);

    void onProgress(int progress);

    void onResult(InjectResult result);
}
