/*
 * Adds the password field that the visibility icon toggles to the clear-icon holder.
 */
package app.textfield;

import android.widget.EditText;

/**
 * A password field's visibility icon: the field whose masking it toggles.
 */
public class PasswordFieldHolder extends SearchFieldHolder {
    public EditText textView;
}
