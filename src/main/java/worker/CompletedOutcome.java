/*
 * Carries the Result of a run that finished, fixed once by the constructor.
 */
package worker;

import androidx.work.ListenableWorker;

/**
 * The worker returned a result (WorkerWrapper.Resolution.Finished).
 */
public final class CompletedOutcome extends WorkOutcome {
    public final ListenableWorker.Result result;

    public CompletedOutcome(ListenableWorker.Result result) {
        this.result = result;
    }
}
