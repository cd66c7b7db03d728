package concurrent;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A ListenableFuture that whoever holds it completes, with a value (set) or a failure
 * (setException); its listeners run once it is done.
 */
public final class SettableFuture extends AbstractResolvableFuture<Object> {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
