/*
 * Fans every log call out to a list of loggers in the order they were added. The list is a private
 * copy of the constructor argument, so later changes to the caller's list have no effect. Adding,
 * removing and dispatching all hold the list's lock, so a dispatch never iterates while another
 * thread changes the list.
 */
package com.fendadex.logger;

import java.util.ArrayList;
import java.util.List;

public final class CompositeLogger implements Logger {
    private final List<Logger> loggers;

    public CompositeLogger(List<? extends Logger> loggers) {
        this.loggers = new ArrayList<>(loggers);
    }

    public final void addLogger(Logger logger) {
        synchronized (loggers) {
            loggers.add(logger);
        }
    }

    public final void removeLogger(Logger logger) {
        synchronized (loggers) {
            // Only the first equal entry is removed, so a logger added twice still receives each
            // call once after one removal.
            loggers.remove(logger);
        }
    }

    @Override
    public void debug(String tag, String message) {
        synchronized (loggers) {
            for (Logger logger : loggers) {
                logger.debug(tag, message);
            }
        }
    }

    @Override
    public void info(String tag, String message) {
        synchronized (loggers) {
            for (Logger logger : loggers) {
                logger.info(tag, message);
            }
        }
    }

    @Override
    public void warn(String tag, String message) {
        synchronized (loggers) {
            for (Logger logger : loggers) {
                logger.warn(tag, message);
            }
        }
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        synchronized (loggers) {
            for (Logger logger : loggers) {
                logger.error(tag, message, throwable);
            }
        }
    }
}
