/*
 * Handles the two buttons of a storage setup PermissionDialog and dismisses that dialog after
 * acting. In case 0, permission mode 2 shows a bottom sheet with a Shizuku button and a
 * troubleshoot button; any other mode asks the activity for storage permission. Any other case
 * launches the system folder picker. It starts at a directory derived from the permission mode's
 * storage type and a fixed package name, and hands the result to the activity's
 * permissionLauncher.
 */
package app.permissions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.raldeno.gfx.R;

import app.settings.LaunchTypeResolver;
import app.storage.ExternalStorageHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.files.StorageType;
import app.ui.lists.ActionListener;

public final class StorageSetupClickListener implements View.OnClickListener {
    public final int case_;
    public final BaseActivity owner;
    public final PermissionDialog dialog;

    public StorageSetupClickListener(BaseActivity owner, PermissionDialog dialog, int case_) {
        this.case_ = case_;
        this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public final void onClick(View view) {
		BaseActivity activity = this.owner;
		switch (case_) {
			case 0: {
				activity.getClass();
				if (LaunchTypeResolver.getPermissionMode() == 2) {
					BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, 2131886376);
					View sheetView = activity.getLayoutInflater().inflate(2131492999, null, false);
					LinearLayout root = (LinearLayout) sheetView;

					// id always holds the id being looked up, so the exception names the first view
					// that was missing.
					int id = R.id.guideline;
					// Each lookup must succeed before the next is tried. The guideline view is
					// only checked for presence, not used.
					if (((ImageView) ViewBindings.findChildViewById(sheetView, R.id.guideline)) != null) {
						id = R.id.show_shizuku_btn;
						MaterialButton shizukuButton = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.show_shizuku_btn);
						if (shizukuButton != null) {
							id = R.id.tshoot_button;
							MaterialButton troubleshootButton = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.tshoot_button);
							if (troubleshootButton != null) {

								// The sheet is wired and shown only after all three views are
								// found.
								bottomSheetDialog.setContentView(root);
								// The troubleshoot button reuses ActionClickListener case 0 on the
								// activity.
								troubleshootButton.setOnClickListener(new ActionClickListener(activity, 0));
								// The label depends on whether Shizuku is installed.
								shizukuButton.setText(LaunchTypeResolver.isShizukuInstalled(activity) ? "Open Shizuku" : "Download Shizuku");
								// ActionListener case 3 receives the sheet so it can act on it.
								shizukuButton.setOnClickListener(new ActionListener(activity, 3, bottomSheetDialog));
								bottomSheetDialog.show();
								// If a view is missing, the exception below is thrown first, so
								// the permission dialog is not dismissed.
								this.dialog.dismiss();
								return;
							}
						}
					}
					// Reached only when a lookup returned null.
					String resourceName = sheetView.getResources().getResourceName(id);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				}
				activity.requestStoragePermission();
				this.dialog.dismiss();
				return;
			}
			default: {
				activity.getClass();
				Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
				// Flag value 3 combines the read (1) and write (2) URI permission grants.
				intent.addFlags(3);
				// EXTRA_INITIAL_URI is a hint for the folder where the picker opens.
				intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(ExternalStorageHelper.getExternalFilesDir(StorageType.fromType(LaunchTypeResolver.getPermissionMode()), "com.mobile.legends")));
				activity.permissionLauncher.launch(intent);
				this.dialog.dismiss();
				return;
			}
		}
	}
}
