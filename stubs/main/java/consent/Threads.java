// Stand-in for the consent SDK's internal component (not served): the main-thread handler and the
// background executor the consent manager is built with.
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Threads {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final BackgroundExecutor backgroundExecutor = background::execute;

    private Threads() {
    }
}
