/*
 * Carries one injection's outcome; the injection test expects error to be null whenever success is
 * true.
 */
package inject;

import com.drareren.injector.exceptions.InjectException;

/**
 * The outcome of one injection, handed to Callback.onResult: success, or the error that ended it.
 */
public final class InjectResult {
    public boolean success;
    public InjectException error;
}
