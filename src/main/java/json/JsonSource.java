/*
 * One record stamped with the wall-clock time in milliseconds at which it is built.
 */
package json;

import android.util.Log;

/**
 * A merged record type, one kind per use. Kind 9 is an entry of the injection log
 * (logging.Logger.records): when it was made and at which android.util.Log level.
 */
public final class JsonSource {
    public final int kind;
    public final long time;
    public int level;

    public JsonSource(int kind) {
        this.kind = kind;
        this.time = System.currentTimeMillis();
        // Every record starts at INFO; Logger.record overwrites level right after construction.
        this.level = Log.INFO;
    }
}
