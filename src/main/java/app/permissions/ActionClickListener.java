/*
 * One click handler class serves many buttons. The constructor takes a target object and a case
 * number, and onClick casts the target to the type that case expects and acts on it. A target that
 * does not match its case fails with ClassCastException only when the button is clicked. The cases
 * finish activities, forward clicks to cards, build confirmation dialogs, open this app's system
 * settings page, clear a search field or toggle password masking. Any case number not listed falls
 * to the password toggle.
 */
package app.permissions;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.raldeno.gfx.activities.BattleEffectActivity;
import com.raldeno.gfx.activities.InjectHistoryActivity;
import com.raldeno.gfx.activities.LoadingIntroActivity;
import com.raldeno.gfx.activities.PermissionActivity;
import com.raldeno.gfx.activities.UpgradeActivity;
import com.raldeno.gfx.dialogs.InjectDialog;

import app.textfield.PasswordFieldHolder;
import app.textfield.SearchFieldHolder;
import app.textfield.ViewRefresher;
import app.ui.lists.ActionListener;
import app.ui.lists.CancelListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must agree with the runtime type of target.
     */
    public final int case_;
    public final Object target;

    public ActionClickListener(Object target, int case_) {
        this.case_ = case_;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.case_) {
            case 0:
                // Case 0 opens a fixed video address through the activity's openUrl.
                BaseActivity activity = (BaseActivity) this.target;
				activity.openUrl("https://youtu.be/example-video");
                return;
			case 1:
				((MaterialDatePicker) target).getSelection();
                throw null;
            case 2: // BattleEffectActivity
                ((BattleEffectActivity) this.target).finish();
                return;
            case 3:
                final InjectHistoryActivity historyActivity = (InjectHistoryActivity) this.target;
                // The dialog is configured through its public fields, and everything is set before
                // show is called.
                final PermissionDialog dialog = new PermissionDialog(historyActivity);

                dialog.title = "Clean";

                dialog.message = "Are you sure you want to clean the history?";

                // The Yes button hands the history activity and this dialog to ActionListener case
                // 5; No uses CancelListener case 3 on the dialog.
                ActionListener positiveClickListener = new ActionListener(historyActivity, 5, dialog);

                dialog.positiveText = "Yes";
                dialog.positiveListener = positiveClickListener;

                CancelListener negativeClickListener = new CancelListener(dialog, 3);

                dialog.negativeText = "No";
                dialog.negativeListener = negativeClickListener;

                dialog.show();
                return;
			case 4:
                ((LoadingIntroActivity) this.target).finish();
                return;
            case 5:
                ((CardView) target).performClick();
                return;
            case 6:
                ((MaterialCardView) target).performClick();
                return;
            case 7:
                PermissionActivity permissionActivity = (PermissionActivity) target;

                // Sets the activity's shared permission state to 3 before the settings screen is
                // started.
                permissionActivity.permissionState.set(3);

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

                String packageName = permissionActivity.getPackageName();
                // A package: URI naming this app makes the system open this app's own details
                // page.
                Uri fromParts = Uri.fromParts("package", packageName, null);
                intent.setData(fromParts);

                permissionActivity.startActivity(intent);
                return;
            case 8:
                ((UpgradeActivity) this.target).finish();
                return;
            case 9:
                InjectDialog injectDialog = (InjectDialog) this.target;
                // The dialog's listener must be an UpgradeActivity; when it is null, the click
                // does nothing.
                UpgradeActivity upgradeActivity = (UpgradeActivity) injectDialog.listener;
                if (upgradeActivity != null) {
                    // When confirmation is wanted, a dialog asks first and its Inject button hands
                    // off to ActionListener case 8. Otherwise injectSkin runs at once.
                    if (upgradeActivity.shouldConfirmInject()) {
						PermissionDialog permissionDialog = new PermissionDialog(injectDialog.getActivity());

                        permissionDialog.title = "Notice!";

						StringBuilder sb = new StringBuilder();
						sb.append("Are you sure you want to inject the backup skin of ");
						// The hero's name is placed in the message, so the user sees which hero
						// the backup skin belongs to.
						sb.append(injectDialog.hero.getName());
						sb.append("?\n\n");
						sb.append("Click \"Inject\" to continue.");
						String message = sb.toString();

                        permissionDialog.message = message;

                        permissionDialog.plainText = true;

						ActionListener actionListener = new ActionListener(injectDialog, 8, permissionDialog);

                        permissionDialog.positiveText = "Inject";
                        permissionDialog.positiveListener = actionListener;

						CancelListener cancelListener = new CancelListener(permissionDialog, 9);

                        permissionDialog.negativeText = "Cancel";
                        permissionDialog.negativeListener = cancelListener;

                        permissionDialog.show();
                        return;
                    }
                    ((UpgradeActivity) injectDialog.listener).injectSkin();
                    return;
                }
                return;
            case 10: {
                SearchFieldHolder searchFieldHolder = (SearchFieldHolder) this.target;
                EditText editText = searchFieldHolder.editText;
                // With no edit text, nothing happens, not even refreshState. A null Editable skips
                // only the clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchFieldHolder.refreshState();
                    return;
                }
                return;
            }
            case 11:
                ((ViewRefresher) this.target).refresh();
                return;
            default: {
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) this.target;
                TextView textView = passwordFieldHolder.textView;
                if (textView != null) {
                    // The caret position is saved before the masking changes and put back
                    // afterwards. A value of -1, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.textView;
                    // Masked text becomes plain. Any other transformation, including none, becomes
                    // masked.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordFieldHolder.textView.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.textView.setSelection(selectionEnd);
                    }
                    // Runs after the toggle, so the holder sees the new masking state.
                    passwordFieldHolder.refreshState();
                    return;
                }
                return;
            }
        }
    }
}
