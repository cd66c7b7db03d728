/*
 * Pairs a field with an optional refresh action that runs after the field is cleared.
 */
package app.textfield;

import android.widget.EditText;

/**
 * A text field's clear-text icon: the field it clears, and the icon state to refresh afterwards.
 */
public class SearchFieldHolder {
    public EditText editText;
    public Runnable onRefresh;

    /**
     * A null onRefresh makes this a no-op.
     */
    public void refreshState() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
