package app.permissions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Case 0 starts storage setup for the current access mode; any other case asks the user to pick a
 * folder through the system document tree.
 */
public final class StorageSetupClickListener implements View.OnClickListener {
    public final int case_;
    public final PermissionActivity2 owner;
    public final PermissionDialog dialog;

    public StorageSetupClickListener(PermissionActivity2 permissionActivity2, PermissionDialog permissionDialog, int i) {
        this.case_ = i;
        this.owner = permissionActivity2;
        this.dialog = permissionDialog;
    }

	@Override
	public final void onClick(View view) {
		PermissionActivity2 checkResId = this.owner;
		switch (case_) {
			case 0: {
				checkResId.getClass();
				// In mode 2 a bottom sheet about the helper app is shown instead of the plain
				// storage permission request.
				if (LaunchTypeResolver.getPermissionMode() == 2) {
					BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(checkResId, 2131886376);
					View inflate = checkResId.getLayoutInflater().inflate(2131492999, (ViewGroup) null, false);
					LinearLayout layout = (LinearLayout) inflate;

					// i always holds the id being looked up, so the exception names the first view
					// that was missing.
					int i = R.id.guideline;
					if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
						i = R.id.show_shizuku_btn;
						MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.show_shizuku_btn);
						if (materialButton != null) {
							i = R.id.tshoot_button;
							MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.tshoot_button);
							if (materialButton2 != null) {

								bottomSheetDialog.setContentView(layout);
								materialButton2.setOnClickListener(new ActionClickListener(checkResId, 0));
								// The label depends on whether the helper app is installed,
								// because the same button either opens it or downloads it.
								materialButton.setText(LaunchTypeResolver.isShizukuInstalled(checkResId) ? "Open Shizuku" : "Download Shizuku");
								materialButton.setOnClickListener(new ActionListener(checkResId, 3, bottomSheetDialog));
								bottomSheetDialog.show();
								// The permission dialog closes only after the sheet is shown; a
								// missing view throws before either happens.
								this.dialog.dismiss();
								return;
							}
						}
					}
					String resourceName = inflate.getResources().getResourceName(i);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				}
				checkResId.requestStoragePermission();
				this.dialog.dismiss();
				return;
			}
			default: {
				checkResId.getClass();
				Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
				intent.addFlags(3);
				// The picker starts in the target app's external files directory for the current
				// storage mode.
				intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(ExternalStorageHelper.getExternalFilesDir(StorageType.fromType(LaunchTypeResolver.getPermissionMode()), "com.mobile.legends")));
				checkResId.permissionLauncher.launch(intent);
				this.dialog.dismiss();
				return;
			}
		}
	}
}
