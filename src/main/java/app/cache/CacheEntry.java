/*
 * Holds one immutable cache record set once by the constructor: a creation time, a page-size
 * provider, cache flags, two scale factors and a quality value. The flags object itself stays
 * mutable.
 */
package app.cache;

public final class CacheEntry {
    public final long createdAt;
    public final PageSizeProvider pageConfig;
    public final CacheFlags flags;
    public final double scaleX;
    public final double scaleY;
    public final int quality;

    public CacheEntry(long createdAt, PageSizeProvider pageConfig, CacheFlags flags, double scaleX, double scaleY, int quality) {
        this.createdAt = createdAt;
        this.pageConfig = pageConfig;
        this.flags = flags;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.quality = quality;
    }
}
