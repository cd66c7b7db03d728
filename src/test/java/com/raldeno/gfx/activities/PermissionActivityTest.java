/*
 * Tests the storage-permission screen and provides helpers the other activity tests reuse: start
 * builds the screen, latestDialog and click drive PermissionDialog instances with the main looper
 * idled, and checked reads which radio rows are on. The tests cover the grant button's runtime
 * request and the move to the main screen, the mode dialog keeping one option checked and storing
 * it through LaunchTypeResolver, the folder-tree picker flow in mode 0, and the rationale path in
 * mode 2. Tests needing a particular mode select it before building the screen.
 */
package com.raldeno.gfx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.permissions.PermissionDialog;
import app.settings.LaunchTypeResolver;
import com.raldeno.gfx.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.StorageDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * The pair in the order the grant button is expected to request them.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE", READ = "android.permission.READ_EXTERNAL_STORAGE";

    static PermissionActivity start() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    static PermissionDialog latestDialog() {
        // Idles first so a dialog shown by posted work exists before getLatestDialog reads it; the
        // cast fails if the latest dialog is of another class.
        shadowOf(Looper.getMainLooper()).idle();
        return (PermissionDialog) ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        // Idles after the tap so whatever the click posts has run before the caller's next check.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Integer> checked(RecyclerView list) {
        List<Integer> rows = new ArrayList<>();
        // Only laid-out children are checked, and the returned index is the child position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((RadioButton) list.getChildAt(i).findViewById(R.id.selection)).isChecked()) rows.add(i);
        }
        return rows;
    }

    @Test
    public void grantButtonAsksForBothAndMovesOnOnceGranted() {
        PermissionActivity activity = start();
        activity.findViewById(R.id.grant_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(WRITE, READ), Arrays.asList(request.requestedPermissions));

        // The shadow grants first so any re-check after the result sees the permissions held; 0 is
        // PERMISSION_GRANTED for both entries.
        shadowOf(activity.getApplication()).grantPermissions(WRITE, READ);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modeDialogKeepsOneOptionCheckedAndStoresIt() {
        // Mode 1 is chosen beforehand so the dialog opens with row 1 checked.
        LaunchTypeResolver.select(1);
        PermissionActivity activity = start();
        activity.showPermissionOptionsDialog();
        PermissionDialog dialog = latestDialog();
        RecyclerView list = (RecyclerView) dialog.customView;
        assertEquals(3, list.getChildCount());
        assertEquals(Arrays.asList(1), checked(list));

        // Tapping row 2 both moves the single check and stores mode 2 at once, before any dialog
        // button is pressed.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), checked(list));
        assertEquals(2, LaunchTypeResolver.getPermissionMode());

        // ALLOW in mode 2 offers the Shizuku app instead of the folder request
        click(dialog, R.id.dialog_positive);
        // The dialog opened by ALLOW is read back as the latest dialog to find its Shizuku button.
        TextView shizuku = ShadowDialog.getLatestDialog().findViewById(R.id.show_shizuku_btn);
        assertEquals("Download Shizuku", shizuku.getText().toString());
    }

    @Test
    public void pickedTreeIsKeptAndTheScreenMovesOnInMode0() {
        // The game folder is created first; the picker's EXTRA_INITIAL_URI read below is later
        // handed back as the picked tree.
        new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files").mkdirs();
        ActivityController<PermissionActivity> screen = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = screen.get();
        activity.showPermissionOptionsDialog();
        // The first positive tap confirms the options dialog, the second confirms the dialog it
        // opens, and only then is the picker started for a result.
        click(latestDialog(), R.id.dialog_positive);
        click(latestDialog(), R.id.dialog_positive);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Until the picker answers, the screen neither holds storage access nor finishes.
        assertFalse(activity.hasStoragePermission() || activity.isFinishing());

        // the picker covers the screen; its answer grants the game folder's tree (the host's part)
        screen.pause().stop();
        // The stub documents provider answers for the tree URI that the result returns.
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        Uri tree = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        // Restart and resume run the screen's return path, which is expected to keep the grant and
        // move on to the main screen.
        screen.restart().resume();
        assertEquals(tree, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleLeadsToTheModeRequestAndMode2NeedsShizuku() {
        LaunchTypeResolver.select(2);
        PermissionActivity activity = start();
        // With the rationale flag set for READ, the grant button takes the rationale path; in mode
        // 2 that path reports the missing Shizuku app as a toast.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        activity.findViewById(R.id.grant_button).performClick();
        assertEquals("Shizuku is not installed", ShadowToast.getTextOfLatestToast());
    }
}
