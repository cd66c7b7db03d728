/*
 * Holds one shared synchronized list; single calls are locked, but iterating it needs a lock on
 * the list itself.
 */
package events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events an extraction posts as it goes (a cancelled run adds one), in order.
 */
public final class EventQueue {
    public static final List events = Collections.synchronizedList(new ArrayList());

    private EventQueue() {
    }
}
