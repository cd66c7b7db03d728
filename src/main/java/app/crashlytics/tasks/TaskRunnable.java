package app.crashlytics.tasks;

import logs.EventRecorder;

public final class TaskRunnable implements Runnable {
    public final int caseIndex;
    public final CrashContext owner;
    public final long timestamp;
    public final String tag;

    public TaskRunnable(CrashContext owner, long timestamp, String tag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch(this.caseIndex) {
        // Hands the recording step over to the common worker as case 1.
        case 0:
            CrashContext context = this.owner;
            // Hands the recording step over to the worker
            context.workers.commonWorker.submit(new TaskRunnable(context, this.timestamp, this.tag, 1));
            break;
        default:
            CrashController controller = this.owner.controller;
            CrashSession session = controller.session;
            // Recording is skipped only while a session is handling a crash; with no session the
            // event is still recorded.
            if (session == null || !session.handlingCrash.get()) {
                ((EventRecorder)controller.eventLog.recorder).record(this.tag, this.timestamp);
            }
        }

    }
}
