/*
 * Shows a dialog configured from a JSON string in the "data" argument, which supplies an image,
 * two button labels and two URLs under "image", "but1", "but2", "l1" and "l2". onCreateView checks
 * every required child view and parses the arguments into data. It then wires a close button and
 * two link buttons through DialogButtonListener. Each link button disables itself after opening
 * its URL, and onResume dismisses the dialog once both are disabled. Any dismissal sets the owner
 * activity's dialogState to 1.
 */
package com.raldeno.gfx.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.raldeno.gfx.activities.DialogHost;

import holders.UnskippableDialogBinding;

import app.settings.LaunchTypeResolver;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UnskippableDialog extends DialogFragment {
    public UnskippableDialogBinding binding;
    /**
     * Starts as an empty map; onCreateView replaces it with the parsed arguments, or with a new
     * empty map if parsing throws.
     */
    public Map data;
    public Button firstButton;
    /**
     * Assigned from outside; while it is null, a dismissal updates no state.
     */
    public DialogHost owner;
    public Button secondButton;

    public UnskippableDialog() {
        this.data = new HashMap();
    }

    @Override
    public final int getTheme() {
        return 2131886834;
    }

    /**
     * Asks whichever app handles VIEW for the URL to open it in its own task. Any Throwable, such
     * as ActivityNotFoundException when no app matches, is caught and printed, so the calling
     * listener still disables its button.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogHost dialogHost = this.owner;
        if (dialogHost != null) {
            dialogHost.activity.dialogState.update(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message;
        View root = inflater.inflate(2131493006, container, false);
        // Each lookup sets missingId first, so a failed check reports the resource name of the
        // first absent view; the LinearLayouts and TextView checked here are only tested for
        // presence.
        int missingId = 2131296357;
        if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296357)) != null) {
            missingId = 2131296365;
            if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296365)) != null) {
                missingId = 2131296375;
                Button firstButton = (Button) ViewBindings.findChildViewById(root, 2131296375);
                if (firstButton != null) {
                    missingId = 2131296376;
                    Button secondButton = (Button) ViewBindings.findChildViewById(root, 2131296376);
                    if (secondButton != null) {
                        missingId = 2131296404;
                        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, 2131296404);
                        if (closeButton != null) {
                            missingId = 2131296565;
                            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131296565);
                            if (icon != null) {
                                missingId = 2131296575;
                                if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296575)) != null) {
                                    missingId = 2131296585;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296585)) != null) {
                                        missingId = 2131296781;
                                        if (((TextView) ViewBindings.findChildViewById(root, 2131296781)) != null) {
                                            this.binding = new UnskippableDialogBinding((LinearLayout) root, firstButton, secondButton, closeButton, icon, 1);
                                            // Without arguments, data stays empty, so no image or
                                            // labels are set and the buttons keep their layout
                                            // text.
                                            if (getArguments() != null) {
                                                try {
                                                    Gson gson = new Gson();
                                                    // The JsonMapType token tells Gson to build a map.
                                                    // If parsing fails, data becomes an empty map and
                                                    // the exception text is shown through
                                                    // LaunchTypeResolver.showMessage.
                                                    this.data = gson.fromJson(getArguments().getString("data"), new JsonMapType().getType());
                                                } catch (Exception e) {
                                                    this.data = new HashMap();
                                                    LaunchTypeResolver.showMessage(requireContext(), e.toString());
                                                }
                                            }
                                            this.firstButton = (Button) this.binding.firstButton;
                                            this.secondButton = (Button) this.binding.secondButton;
                                            // Both the fragment and its current Dialog are made
                                            // cancelable, so back can close the dialog too.
                                            setCancelable(true);
                                            Dialog dialog = getDialog();
                                            if (dialog != null) {
                                                dialog.setCancelable(true);
                                            }
                                            ((ImageView) this.binding.closeButton).setOnClickListener(new DialogButtonListener(this, 0));
                                            // Reads "image", "but1" and "but2" only when the map
                                            // has entries; a map with entries but without one of
                                            // these keys throws NullPointerException at toString.
                                            if (!this.data.isEmpty()) {
                                                Glide.with(requireActivity().getApplicationContext()).load(Uri.parse(this.data.get("image").toString())).into((ShapeableImageView) this.binding.icon);
                                                this.firstButton.setText(this.data.get("but1").toString());
                                                this.secondButton.setText(this.data.get("but2").toString());
                                            }
                                            this.firstButton.setOnClickListener(new DialogButtonListener(this, 1));
                                            this.secondButton.setOnClickListener(new DialogButtonListener(this, 2));
                                            return this.binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(root.getResources().getResourceName(missingId)));
    }

    // Closes the dialog once both links have been opened.
    @Override
    public final void onResume() {
        // Runs each time the user returns, for example after following a link; onCreateView runs
        // before the first onResume, so both button fields are set by then.
        super.onResume();
        if (!this.firstButton.isEnabled() && !this.secondButton.isEnabled()) {
            dismiss();
        }
    }
}
