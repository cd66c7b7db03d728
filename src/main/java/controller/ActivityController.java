package controller;

import android.content.Context;

/**
 * The screen a background task works for, and the external files folder (storage, the type that
 * getExternalFilesDir takes) that the task writes into.
 */
public final class ActivityController {
    public final Context context;
    public String storage;

    public ActivityController(Context context) {
        this.context = context;
    }
}
