/*
 * Shows a bottom sheet with two cards and gives each card a MapChoiceListener. onCreateView
 * inflates the layout and checks that a required TextView and both cards exist. It stores the
 * cards in an ActivityController binding and returns the root. onViewCreated then wires the first
 * card to kind 0 and the second to kind 1, relying on that binding already being set.
 */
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message;
        // attachToRoot is false because the fragment attaches the returned view itself.
        View root = inflater.inflate(2131492903, container, false);
        // missingId is set before each lookup, so a failed check names the first absent view; for
        // example, a present TextView with a missing first card reports the first card's resource
        // name.
        int missingId = 2131296426;
        if (((TextView) ViewBindings.findChildViewById(root, 2131296426)) != null) {
            missingId = 2131296551;
            MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(root, 2131296551);
            if (firstCard != null) {
                missingId = 2131296741;
                MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(root, 2131296741);
                if (secondCard != null) {
                    this.binding = new ActivityController((LinearLayout) root, firstCard, secondCard);
                    return (LinearLayout) root;
                }
            }
        }
        message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MaterialCardView) this.binding.firstCard).setOnClickListener(new MapChoiceListener(this, 0));
        ((MaterialCardView) this.binding.secondCard).setOnClickListener(new MapChoiceListener(this, 1));
    }
}
