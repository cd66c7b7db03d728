/*
 * Holds a notice dialog's views, found elsewhere and passed in, with kind saying which dialog they
 * belong to; nothing here reads or changes them.
 */
package holders;

import android.view.View;

/**
 * The views of a notice dialog; kind 1 is the notice of the main screen (layout 2131493006): its
 * root, the two link buttons, the close button and the icon.
 */
public final class UnskippableDialogBinding {
    public final View root;
    public final View firstButton;
    public final View secondButton;
    public final View closeButton;
    public final View icon;
    public final int kind;

    /**
     * No argument is checked, so a null view stays null in its field.
     */
    public UnskippableDialogBinding(View root, View firstButton, View secondButton, View closeButton, View icon, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.closeButton = closeButton;
        this.icon = icon;
        this.kind = kind;
    }
}
