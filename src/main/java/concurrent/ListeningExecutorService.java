package concurrent;

import java.util.concurrent.ExecutorService;

/**
 * An executor service whose work hands its outcome on through ListenableFutures.
 */
public interface ListeningExecutorService extends ExecutorService {
}
