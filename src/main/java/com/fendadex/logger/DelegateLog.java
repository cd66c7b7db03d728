package com.fendadex.logger;

/**
 * Receives the message of one log level (see DelegateLogger).
 */
public interface DelegateLog {
    void log(String message);
}
