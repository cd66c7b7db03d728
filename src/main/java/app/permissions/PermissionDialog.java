/*
 * Builds a full-width dialog with an optional title, message, custom view and up to two buttons,
 * taking its settings from public fields. onCreate copies those fields into the views once, so
 * they must be set before the dialog is first created. onCreate inflates the layout, checks that
 * every required child exists and wraps the children in a DialogBinding. It then shows or hides
 * each part according to whether its field is empty or null. show() afterwards hides contentLayout
 * when neither button has a listener.
 */
package app.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.databinding.DialogBinding;

import androidx.viewbinding.ViewBindings;

public final class PermissionDialog extends Dialog {

    public final String defaultText;
    /**
     * A value of -1 means no icon, and the icon view is hidden. Any other value is passed to
     * setImageResource in onCreate.
     */
    public final int iconResId;
    // when set, the message is shown as is instead of being parsed as HTML
    public boolean plainText;
    /**
     * Assigned in onCreate from the binding and read in show(); it is null until the dialog has
     * been created.
     */
    public LinearLayout contentLayout;
    public DialogBinding binding;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;

    /**
     * A null listener hides its button in onCreate. When both listeners are null, show() also
     * hides contentLayout.
     */
    public View.OnClickListener positiveListener;

    public View.OnClickListener negativeListener;

    /**
     * Added to the container in onCreate when non-null. If the view already has a parent, addView
     * throws IllegalStateException.
     */
    public View customView;

    public PermissionDialog(Activity activity) {
        super(activity, 2131886833);
        this.iconResId = -1;
        this.title = "";
        this.message = "";
        this.plainText = false;
        // The defaults give buttons labelled Yes and No but no listeners, so with nothing else set
        // both buttons end up hidden.
        this.defaultText = "Default";
        this.negativeText = "No";
        this.negativeListener = null;
        this.positiveText = "Yes";
        this.positiveListener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because a window feature cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Stretches the window to the screen width; the height keeps whatever the attributes
        // already hold.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(attributes);
        // Inflated without a parent, so the root's own layout attributes are not applied here. The
        // root is cast to LinearLayout below and must be one.
        View view = this.getLayoutInflater().inflate(2131492920, null, false);
        // id holds the view looked up last, so a missing one can be reported by name
        int id = 2131296408;
        // Because the checks are nested, no binding is made and nothing is shown unless all eight
        // children are found.
        Button defaultButton = (Button) ViewBindings.findChildViewById(view, id);
        if (defaultButton != null) {
            id = 2131296427;
            FrameLayout customViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (customViewContainer != null) {
                id = 2131296448;
                Button negativeButton = (Button) ViewBindings.findChildViewById(view, id);
                if (negativeButton != null) {
                    id = 2131296449;
                    Button positiveButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (positiveButton != null) {
                        id = 2131296451;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            id = 2131296452;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = 2131296453;
                                TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (messageView != null) {
                                    id = 2131296567;
                                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (contentLayout != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        // The argument order must match DialogBinding's
                                        // constructor. Views of the same type, such as the three
                                        // buttons, would still compile if swapped but would end up
                                        // wired to the wrong fields.
                                        this.binding = new DialogBinding(root, defaultButton, customViewContainer, negativeButton, positiveButton, iconView, titleView, messageView, contentLayout);
                                        this.setContentView(root);
                                        iconView = this.binding.iconView;
                                        titleView = this.binding.titleView;
                                        messageView = this.binding.messageView;
                                        customViewContainer = this.binding.customViewContainer;
                                        this.contentLayout = this.binding.contentLayout;
                                        defaultButton = this.binding.defaultButton;
                                        // The default button gets text but no listener, and it is
                                        // hidden further down whatever the fields hold.
                                        defaultButton.setText(this.defaultText);
                                        defaultButton.setOnClickListener(null);
                                        negativeButton = this.binding.negativeButton;
                                        negativeButton.setText(this.negativeText);
                                        negativeButton.setOnClickListener(this.negativeListener);
                                        positiveButton = this.binding.positiveButton;
                                        positiveButton.setText(this.positiveText);
                                        positiveButton.setOnClickListener(this.positiveListener);
                                        // An empty title or message collapses its view with GONE
                                        // (8) so it takes no space; VISIBLE is 0.
                                        if (this.title.isEmpty()) {
                                            titleView.setVisibility(8);
                                        } else {
                                            titleView.setVisibility(0);
                                            titleView.setText(this.title);
                                        }

                                        if (this.message.isEmpty()) {
                                            messageView.setVisibility(8);
                                        } else {
                                            messageView.setVisibility(0);
                                            CharSequence text;
                                            // Unless plainText is set, the message is parsed as
                                            // HTML. A message such as <b>Hi</b> then shows Hi in
                                            // bold, and a literal < or & must be escaped to
                                            // appear.
                                            if (!this.plainText) {
                                                String message = this.message;
                                                // API 24 and up uses HtmlCompat in legacy mode;
                                                // older releases use the one-argument Html.fromHtml.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                                } else {
                                                    text = Html.fromHtml(message);
                                                }
                                            } else {
                                                text = this.message;
                                            }

                                            messageView.setText(text);
                                        }

                                        defaultButton.setVisibility(8);
                                        // Buttons without a listener are hidden, so a button
                                        // appears only when a click on it would do something.
                                        if (this.negativeListener == null) {
                                            negativeButton.setVisibility(8);
                                        }

                                        if (this.positiveListener == null) {
                                            positiveButton.setVisibility(8);
                                        }

                                        if (this.iconResId == -1) {
                                            iconView.setVisibility(8);
                                        } else {
                                            iconView.setImageResource(this.iconResId);
                                        }

                                        if (this.customView != null) {
                                            customViewContainer.setVisibility(0);
                                            customViewContainer.addView(this.customView);
                                        } else {
                                            customViewContainer.setVisibility(8);
                                        }

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Names the missing view by its resource entry name. getResourceName itself throws
        // NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show() {
        // super.show() creates the dialog on first use, which runs onCreate and assigns
        // contentLayout before the check below.
        super.show();
        if (this.positiveListener == null) {
            if (this.negativeListener == null) {
                // With no listeners at all, contentLayout is hidden. Nothing here makes it visible
                // again, so setting a listener after a listener-less show does not bring it back.
                if (this.contentLayout != null) {
                    this.contentLayout.setVisibility(8);
                }
            }
        }
    }
}
