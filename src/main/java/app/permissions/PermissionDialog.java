package app.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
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
    public final int iconResId;
    // when set, the message is shown as is instead of being parsed as HTML
    public boolean plainText;
    public LinearLayout contentLayout;
    public DialogBinding binding;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;

    public View.OnClickListener positiveListener;

    public View.OnClickListener negativeListener;

    public View customView;

    public PermissionDialog(Activity activity) {
        super(activity, 2131886833);
        this.iconResId = -1;
        this.title = "";
        this.message = "";
        this.plainText = false;
        this.defaultText = "Default";
        this.negativeText = "No";
        this.negativeListener = null;
        this.positiveText = "Yes";
        this.positiveListener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = -1;
        this.getWindow().setAttributes(attributes);
        View view = this.getLayoutInflater().inflate(2131492920, null, false);
        // id holds the view looked up last, so a missing one can be reported by name
        int id = 2131296408;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = 2131296427;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = 2131296448;
                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = 2131296449;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        id = 2131296451;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = 2131296452;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = 2131296453;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = 2131296567;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        this.binding = new DialogBinding(root, button, frameLayout, button2, button3, imageView, textView, textView2, linearLayout);
                                        this.setContentView(root);
                                        imageView = (ImageView) this.binding.iconView;
                                        textView = (TextView) this.binding.titleView;
                                        textView2 = (TextView) this.binding.messageView;
                                        frameLayout = (FrameLayout) this.binding.customViewContainer;
                                        this.contentLayout = (LinearLayout) this.binding.contentLayout;
                                        button = (Button) this.binding.defaultButton;
                                        button.setText(this.defaultText);
                                        button.setOnClickListener((View.OnClickListener) null);
                                        button2 = (Button) this.binding.negativeButton;
                                        button2.setText(this.negativeText);
                                        button2.setOnClickListener(this.negativeListener);
                                        button3 = (Button) this.binding.positiveButton;
                                        button3.setText(this.positiveText);
                                        button3.setOnClickListener(this.positiveListener);
                                        if (this.title.isEmpty()) {
                                            textView.setVisibility(8);
                                        } else {
                                            textView.setVisibility(0);
                                            textView.setText((CharSequence) this.title);
                                        }

                                        if (this.message.isEmpty()) {
                                            textView2.setVisibility(8);
                                        } else {
                                            textView2.setVisibility(0);
                                            CharSequence text;
                                            if (!this.plainText) {
                                                String message = this.message;
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    text = HtmlCompat.fromHtml(message, 0);
                                                } else {
                                                    text = Html.fromHtml(message);
                                                }
                                            } else {
                                                text = this.message;
                                            }

                                            textView2.setText(text);
                                        }

                                        button.setVisibility(8);
                                        if (this.negativeListener == null) {
                                            button2.setVisibility(8);
                                        }

                                        if (this.positiveListener == null) {
                                            button3.setVisibility(8);
                                        }

                                        if (this.iconResId == -1) {
                                            imageView.setVisibility(8);
                                        } else {
                                            imageView.setImageResource(this.iconResId);
                                        }

                                        if (this.customView != null) {
                                            frameLayout.setVisibility(0);
                                            frameLayout.addView(this.customView);
                                        } else {
                                            frameLayout.setVisibility(8);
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

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show() {
        super.show();
        if (this.positiveListener == null) {
            if (this.negativeListener == null) {
                if (this.contentLayout != null) {
                    this.contentLayout.setVisibility(8);
                }
            }
        }
    }
}
