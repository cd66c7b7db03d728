/*
 * Holds three public, mutable cache switches that can be set through the constructor or left false
 * by the empty one.
 */
package app.cache;

public final class CacheFlags {
    public boolean enabled;
    public boolean allowStale;
    public boolean offline;

    public CacheFlags(boolean enabled, boolean allowStale, boolean offline) {
        this.enabled = enabled;
        this.allowStale = allowStale;
        this.offline = offline;
    }

    public boolean usesCache() {
        // True only when enabled is set and at least one of offline or allowStale is set; enabled
        // alone gives false.
        return (offline || allowStale) && enabled;
    }

    public CacheFlags() {}
}
