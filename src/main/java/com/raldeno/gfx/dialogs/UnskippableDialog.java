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
    public Map data;
    public Button firstButton;
    public DialogHost owner;
    public Button secondButton;

    public UnskippableDialog() {
        this.data = new HashMap();
    }

    @Override
    public final int getTheme() {
        return 2131886834;
    }

    public final void openUrl(String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            intent.addFlags(268435456);
            startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogHost dialogHost = this.owner;
        if (dialogHost != null) {
            dialogHost.activity.dialogState.update(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;
        int i = 1;
        View inflate = layoutInflater.inflate(2131493006, viewGroup, false);
        int i2 = 2131296357;
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296357)) != null) {
            i2 = 2131296365;
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296365)) != null) {
                i2 = 2131296375;
                Button button = (Button) ViewBindings.findChildViewById(inflate, 2131296375);
                if (button != null) {
                    i2 = 2131296376;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131296376);
                    if (button2 != null) {
                        i2 = 2131296404;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296404);
                        if (imageView != null) {
                            i2 = 2131296565;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131296565);
                            if (shapeableImageView != null) {
                                i2 = 2131296575;
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296575)) != null) {
                                    i2 = 2131296585;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296585)) != null) {
                                        i2 = 2131296781;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296781)) != null) {
                                            this.binding = new UnskippableDialogBinding((LinearLayout) inflate, button, button2, imageView, shapeableImageView, 1);
                                            if (getArguments() != null) {
                                                try {
                                                    Gson jsonSerializer = new Gson();
                                                    this.data = (Map) jsonSerializer.fromJson(getArguments().getString("data"), new UnskippableDialog$1().getType());
                                                } catch (Exception e) {
                                                    this.data = new HashMap();
                                                    LaunchTypeResolver.showMessage(requireContext(), e.toString());
                                                }
                                            }
                                            this.firstButton = (Button) this.binding.firstButton;
                                            this.secondButton = (Button) this.binding.secondButton;
                                            setCancelable(true);
                                            Dialog dialog = getDialog();
                                            if (dialog != null) {
                                                dialog.setCancelable(true);
                                            }
                                            ((ImageView) this.binding.closeButton).setOnClickListener(new DialogButtonListener(this, 0));
                                            if (!this.data.isEmpty()) {
                                                Glide.with(requireActivity().getApplicationContext()).load(Uri.parse(this.data.get("image").toString())).into((ShapeableImageView) this.binding.icon);
                                                this.firstButton.setText(this.data.get("but1").toString());
                                                this.secondButton.setText(this.data.get("but2").toString());
                                            }
                                            this.firstButton.setOnClickListener(new DialogButtonListener(this, i));
                                            this.secondButton.setOnClickListener(new DialogButtonListener(this, 2));
                                            return (LinearLayout) this.binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i2)));
    }

    // Closes the dialog once both links have been opened.
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.firstButton.isEnabled() && !this.secondButton.isEnabled()) {
            dismiss();
        }
    }
}
