/*
 * Carries the Result to record as the failure, fixed once by the constructor.
 */
package worker;

import androidx.work.ListenableWorker;

/**
 * The worker could not run or threw (WorkerWrapper.Resolution.Failed).
 */
public final class FailedOutcome extends WorkOutcome {
    public final ListenableWorker.Result result;

    public FailedOutcome(ListenableWorker.Result result) {
        this.result = result;
    }
}
