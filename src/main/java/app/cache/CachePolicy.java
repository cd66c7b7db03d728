/*
 * Lists three cache policy choices; the enum carries no data or behaviour of its own.
 */
package app.cache;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION;
}
