package concurrent;

import callback.TaskCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * A future's listener (kind 0): once the future is done it hands the value to the callback's
 * onSuccess, or the failure (the cause the future was completed with) to its onFailure.
 */
public final class FutureListenerTask implements Runnable {
    public final ListenableFuture future;
    public final int kind;
    public final TaskCallback callback;

    public FutureListenerTask(ListenableFuture future, int kind, TaskCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
