package app.crashlytics.tasks;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class TaskRunnable implements Runnable {
    public final int caseIndex;
    public final CrashlyticsCore owner;
    public final long timestamp;
    public final String tag;

    public TaskRunnable(CrashlyticsCore owner, long timestamp, String tag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch(this.caseIndex) {
        // Both steps of recording a log line (the hand-over to the disk-write worker, then the
        // write, which is skipped while a crash is being handled) are private to the core: its
        // public log() runs them, stamping the line with its own time.
        case 0:
            this.owner.log(this.tag);
            break;
        default:
            this.owner.log(this.tag);
        }

    }
}
