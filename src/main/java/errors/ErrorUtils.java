/*
 * Builds an IllegalStateException whose message names the iterator's next element.
 */
package errors;

import java.util.Iterator;

/**
 * The error for an element met where none can be (InjectorHelper kind 3 takes its per-API settings
 * from an empty map): it names the element.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static IllegalStateException fromNext(Iterator iterator) {
        // next() consumes that element and throws NoSuchElementException on an empty iterator.
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
