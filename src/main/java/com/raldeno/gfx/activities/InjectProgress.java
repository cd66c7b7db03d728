/*
 * Shows a modal progress dialog for one injection. onStart creates the label and a non-cancelable
 * dialog, the two progress callbacks rewrite the label with a percentage, and onResult closes the
 * dialog and reports the outcome as a message. The progress and result callbacks expect onStart to
 * have run first, since the label and the dialog are created only there.
 */
package com.raldeno.gfx.activities;

import android.widget.TextView;

import app.inject.Callback;
import app.permissions.BaseActivity;
import app.permissions.PermissionDialog;
import app.settings.LaunchTypeResolver;

import inject.InjectResult;

/**
 * The screens' injection progress: a "Please wait" dialog that shows the fetch and the extract
 * progress, then the result as a message; onSuccess runs after a successful injection.
 */
public final class InjectProgress implements Callback {
    public final BaseActivity activity;
    public final String name;
    public final Runnable onSuccess;
    public PermissionDialog dialog;
    public TextView label;

    public InjectProgress(BaseActivity activity, String name, Runnable onSuccess) {
        this.activity = activity;
        this.name = name;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onStart() {
        label = new TextView(activity);
        label.setText("Checking " + name + "...");
        dialog = new PermissionDialog(activity);
        dialog.title = "Please wait";
        dialog.customView = label;
        // Not cancelable, so the dialog stays up until onResult dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onFetchProgress(int progress) {
        label.setText("Fetching " + name + "... " + progress + "%");
    }

    @Override
    public void onProgress(int progress) {
        label.setText("Injecting " + name + "... " + progress + "%");
    }

    @Override
    public void onResult(InjectResult result) {
        dialog.dismiss();
        if (result.success) {
            LaunchTypeResolver.showMessage(activity.getApplicationContext(), "Injecting successfully");
            // onSuccess may be null, as LoadingIntroActivity passes it; it runs only on success
            // and after the message.
            if (onSuccess != null) {
                onSuccess.run();
            }
        } else {
            Throwable error = result.error;
            // A failure without a Throwable shows an empty message.
            LaunchTypeResolver.showMessage(activity.getApplicationContext(), error != null ? error.getMessage() : "");
        }
    }
}
