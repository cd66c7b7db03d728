/*
 * Routes three unrelated callbacks through one class. The constructor stores a target and a kind,
 * and each interface method casts target to the one type it works with, so an instance must only
 * be registered where its own method is the one called. accept unwraps a timed progress value.
 * onActivityResult keeps the permission of a picked folder. onChanged answers a selected map by
 * asking for storage access or by opening the ad prompt. None of the methods reads kind.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.permissions.BaseActivity;
import app.permissions.PermissionDialog;
import app.storage.TreeDocumentFile;

import com.raldeno.gfx.activities.AdDialogClickListener;
import com.raldeno.gfx.activities.CustomMapActivity;
import com.raldeno.gfx.models.CustomMap;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Timed;

/**
 * A merged callback, one kind per use. Kind 6 (a Consumer): the timed progress of a
 * TreeDocumentFile, handed to its progress consumer. Kind 7 (an ActivityResultCallback): the
 * folder picker's answer for a BaseActivity, whose granted document tree is kept across
 * restarts. Kind 16 (an Observer): the map a CustomMapActivity selected, which opens the ad prompt
 * that leads to its injection (or asks for storage access first).
 */
public final class ObserveCallback implements Consumer, ActivityResultCallback, Observer {
    /**
     * Owner of the callback. Its runtime type must match the method that fires (TreeDocumentFile,
     * BaseActivity or CustomMapActivity), or the cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ObserveCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The progress consumer is read on each emission, so one set or cleared later takes effect
        // on the next value. While it is null, the value is dropped.
        TreeDocumentFile treeDocumentFile = (TreeDocumentFile) this.target;
        if (treeDocumentFile.progressConsumer != null) {
            // Timed pairs the emitted item with a timestamp, and only the item is passed on.
            treeDocumentFile.progressConsumer.accept(((Timed) obj).value());
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        BaseActivity activity = (BaseActivity) this.target;
        Intent data = result.getData();
        // A cancelled picker, or a result with no intent or no URI, leaves the stored grants
        // unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri tree = data.getData();
        // Without this call the grant would last only for the app's process. Asking for both read
        // and write lets later injections write into the tree.
        activity.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Override
    public final void onChanged(Object obj) {
        CustomMapActivity activity = (CustomMapActivity) this.target;
        // A null value means no map is selected, so nothing is shown.
        if (obj == null) {
            return;
        }
        // Without access, viewModel.clear(null) runs before the request and no prompt is shown, so
        // the map has to be picked again after access is granted.
        if (!activity.hasStoragePermission()) {
            activity.viewModel.clear(null);
            activity.requestStoragePermission();
            return;
        }
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.title = "Inject map";
        dialog.message = "Watch a short ad to inject " + ((CustomMap) obj).getName() + "?";
        dialog.positiveText = "Inject";
        // Both buttons use the same listener class with the same dialog: kind 0 handles Inject and
        // kind 1 handles Cancel.
        dialog.positiveListener = new AdDialogClickListener(activity, dialog, 0);
        dialog.negativeText = "Cancel";
        dialog.negativeListener = new AdDialogClickListener(activity, dialog, 1);
        dialog.show();
    }
}
