package com.fendadex.background;

/**
 * Keeps the peer running without the foreground service.
 */
public interface BackgroundProcessing {
    void enable();

    void disable();
}
