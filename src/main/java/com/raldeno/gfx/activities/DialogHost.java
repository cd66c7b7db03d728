package com.raldeno.gfx.activities;

/**
 * Owner of the main screen's notice dialog (UnskippableDialog): when the notice is dismissed, the
 * dialog steps the screen's start-up dialogs through activity.
 */
public final class DialogHost {
    public final MainActivity activity;

    public DialogHost(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
