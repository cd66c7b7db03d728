/*
 * Forwards runnables to one static Handler on the main looper, so work posted from any thread runs
 * there, plain posts in the order they were made.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread's looper.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
