/*
 * Carries the stop reason that WorkItem.reschedule can store with the work.
 */
package worker;

/**
 * The worker was stopped for a reason and is to run later (WorkerWrapper.Resolution.ResetWorkerStatus).
 */
public final class ResetOutcome extends WorkOutcome {
    public final int reason;

    public ResetOutcome(int reason) {
        this.reason = reason;
    }
}
