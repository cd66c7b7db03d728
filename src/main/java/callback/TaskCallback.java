package callback;

import com.google.common.util.concurrent.FutureCallback;
import com.raldeno.gfx.activities.DownloadTaskCallback;

/**
 * Receives a background task's outcome for the target its kind names; kind 4: the video player's
 * download (DownloadTaskCallback).
 */
public final class TaskCallback implements FutureCallback<Object> {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((DownloadTaskCallback) target).onSuccess(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((DownloadTaskCallback) target).onFailure(throwable);
    }
}
