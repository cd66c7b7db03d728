package com.fendadex.data;

import java.io.Serializable;

/**
 * Title and text of the LibpeerService notification; it travels in the service's start intent.
 */
public final class LibpeerServiceNotificationParams implements Serializable {
    private final String title;
    private final String text;

    public LibpeerServiceNotificationParams(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }
}
