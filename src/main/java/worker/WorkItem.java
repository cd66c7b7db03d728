/*
 * Gathers a worker run's ids, work spec, DAOs, database, clock and wrapper in public fields that
 * the caller fills. resetPeriodic and reschedule write the spec's state through workSpecDao, and
 * setFailed hands off to the wrapper.
 */
package worker;

import androidx.work.Clock;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

/**
 * One worker run as WorkCallable's default branch sees it: the state WorkManager's WorkerWrapper
 * keeps private (its work spec, DAOs, database and clock), with the wrapper for its public
 * setFailed.
 */
public final class WorkItem {
    public String workSpecId;
    public String workerClassName;
    public WorkSpec workSpec;
    public WorkSpecDao workSpecDao;
    public DependencyDao dependencyDao;
    public WorkDatabase workDatabase;
    public Clock clock;
    public WorkerWrapper wrapper;

    /** A periodic work that ended goes back to ENQUEUED for its next period. */
    public void resetPeriodic() {
        // The enqueue time is stamped before ENQUEUED is set; the period count then advances and
        // the run attempt count returns to zero, so the next period starts fresh.
        this.workSpecDao.setLastEnqueueTime(this.workSpecId, this.clock.currentTimeMillis());
        this.workSpecDao.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
        this.workSpecDao.incrementPeriodCount(this.workSpecId);
        this.workSpecDao.resetWorkSpecRunAttemptCount(this.workSpecId);
        // Marking the work as not yet scheduled lets a scheduler pick it up again.
        this.workSpecDao.markWorkSpecScheduled(this.workSpecId, WorkSpec.SCHEDULE_NOT_REQUESTED_YET);
    }

    /** The work is enqueued again, keeping why it stopped. */
    public void reschedule(int reason) {
        this.workSpecDao.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
        this.workSpecDao.setLastEnqueueTime(this.workSpecId, this.clock.currentTimeMillis());
        this.workSpecDao.markWorkSpecScheduled(this.workSpecId, WorkSpec.SCHEDULE_NOT_REQUESTED_YET);
        // Unlike resetPeriodic, this keeps the period and attempt counts and stores the stop
        // reason.
        this.workSpecDao.setStopReason(this.workSpecId, reason);
    }

    public void setFailed(ListenableWorker.Result result) {
        this.wrapper.setFailed(result);
    }
}
