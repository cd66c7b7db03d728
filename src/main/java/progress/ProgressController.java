/*
 * Tracks one session's progress and posts it to the main thread; every method is synchronized, so
 * progress and finished are checked and changed together.
 */
package progress;

import app.inject.CallbackDispatcher;
import app.inject.RxTaskScheduler;
import app.inject.TaskRunner;

import threading.MainThread;

/**
 * The progress of one injection session. update reports the download percentage while the pack
 * is fetched (only changes are posted); complete reports 100 once; after complete or fail nothing
 * more is reported.
 */
public final class ProgressController {
    public final RxTaskScheduler session;
    /**
     * -1 is no percentage, so the first update, even one of 0, is posted.
     */
    public int progress = -1;
    public boolean finished;

    public ProgressController(RxTaskScheduler session) {
        this.session = session;
    }

    public synchronized void update(int percent) {
        if (this.finished || percent == this.progress) {
            return;
        }
        this.progress = percent;
        // Example: updates 10, 10, 20 post only 10 and 20, each as a TaskRunner of kind 1 for the
        // session.
        MainThread.post(new TaskRunner(this.session, 1, percent));
    }

    public synchronized void complete() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.progress = 100;
        MainThread.post(new CallbackDispatcher(100, 0, this.session));
    }

    public synchronized void fail() {
        // Ends the session without posting, so later update and complete calls return early.
        this.finished = true;
    }
}
