package app.textfield;

import android.widget.TextView;

/**
 * A password field's visibility icon: the field whose masking it toggles.
 */
public class PasswordFieldHolder extends SearchFieldHolder {
    public TextView textView;
}
