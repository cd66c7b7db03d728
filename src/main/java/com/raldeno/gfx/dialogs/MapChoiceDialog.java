package com.raldeno.gfx.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import bindings.ActivityController;

public class MapChoiceDialog extends BottomSheetDialogFragment {
    public ActivityController binding;

    @Override
    public final int getTheme() {
        return 2131886376;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;
        View inflate = layoutInflater.inflate(2131492903, viewGroup, false);
        int i = 2131296426;
        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296426)) != null) {
            i = 2131296551;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131296551);
            if (materialCardView != null) {
                i = 2131296741;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131296741);
                if (materialCardView2 != null) {
                    this.binding = new ActivityController((LinearLayout) inflate, materialCardView, materialCardView2);
                    return (LinearLayout) inflate;
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((MaterialCardView) this.binding.firstCard).setOnClickListener(new MapChoiceListener(this, 0));
        ((MaterialCardView) this.binding.secondCard).setOnClickListener(new MapChoiceListener(this, 1));
    }
}
