package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * The custom map screen's views (layout 2131492902).
 */
public final class CustomMapBinding {
    public final LinearLayout root;
    public final View backButton;
    public final View chipGroup;
    public final View emptyView;
    public final View highChip;
    public final View lowChip;
    public final View recyclerView;
    public final View title;

    public CustomMapBinding(LinearLayout root, ImageView backButton, ChipGroup chipGroup, TextView emptyView, Chip highChip,
            Chip lowChip, RecyclerView recyclerView, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.chipGroup = chipGroup;
        this.emptyView = emptyView;
        this.highChip = highChip;
        this.lowChip = lowChip;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
