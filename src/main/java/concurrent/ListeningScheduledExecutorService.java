package concurrent;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Wraps a scheduled executor service as a ListeningExecutorService.
 */
public final class ListeningScheduledExecutorService extends ListeningExecutorServiceImpl {
    public final ScheduledExecutorService scheduler;

    public ListeningScheduledExecutorService(ScheduledExecutorService scheduler) {
        super(scheduler);
        this.scheduler = scheduler;
    }
}
