package worker;

/**
 * How a worker's run ended, as WorkCallable's default branch reads it. Stands for WorkManager's
 * WorkerWrapper.Resolution, which work-runtime keeps private.
 */
public abstract class WorkOutcome {
}
