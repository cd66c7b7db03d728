/*
 * Keeps direct references to the message dialog's views, so the code that fills the dialog need
 * not look each one up. Every field is final and set only by the constructor, whose parameters
 * come in the same order as the fields.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the app's message dialog (layout 2131492920).
 */
public final class DialogBinding {
    public final LinearLayout root;
    /**
     * defaultButton, negativeButton and positiveButton are three separate views that the dialog
     * code fills independently.
     */
    public final Button defaultButton;
    public final FrameLayout customViewContainer;
    public final Button negativeButton;
    public final Button positiveButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout contentLayout;

    public DialogBinding(LinearLayout root, Button defaultButton, FrameLayout customViewContainer, Button negativeButton,
            Button positiveButton, ImageView iconView, TextView titleView, TextView messageView, LinearLayout contentLayout) {
        this.root = root;
        this.defaultButton = defaultButton;
        this.customViewContainer = customViewContainer;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.contentLayout = contentLayout;
    }
}
