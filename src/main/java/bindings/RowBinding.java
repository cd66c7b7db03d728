package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a list row: an option row (title, radio button, summary) or a hero row (icon,
 * nested list, title). primary is the image or summary, secondary the radio button or nested list,
 * tertiary the title.
 */
public final class RowBinding {
    public final LinearLayout root;
    public final View primary;
    public final View secondary;
    public final View tertiary;

    public RowBinding(LinearLayout root, TextView title, RadioButton selection, TextView subtitle) {
        this.root = root;
        this.primary = subtitle;
        this.secondary = selection;
        this.tertiary = title;
    }

    public RowBinding(LinearLayout root, ImageView icon, RecyclerView list, TextView title) {
        this.root = root;
        this.primary = icon;
        this.secondary = list;
        this.tertiary = title;
    }
}
