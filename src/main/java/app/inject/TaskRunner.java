/*
 * Wraps one progress update as a Runnable so it can be posted to the main thread. The kind picks
 * which listener method receives the value.
 */
package app.inject;

/**
 * Hands a progress value to the session's listener on the main thread: kind 0 is the extraction
 * progress (onProgress), any other kind the download progress (onFetchProgress).
 */
public final class TaskRunner implements Runnable {
    public final RxTaskScheduler session;
    public final int kind;
    public final int value;

    public TaskRunner(RxTaskScheduler session, int kind, int value) {
        this.session = session;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // The listener is read when the runnable runs, not when it was created, so an update is
        // dropped silently if the listener was cleared in between.
        Callback listener = this.session.listener;
        if (listener == null) {
            return;
        }
        // Only kind 0 is special. Every other kind, negative ones included, goes to
        // onFetchProgress.
        switch (this.kind) {
            case 0:
                listener.onProgress(this.value);
                break;
            default:
                listener.onFetchProgress(this.value);
                break;
        }
    }
}
