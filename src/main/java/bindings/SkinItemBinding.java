package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.raldeno.gfx.R;

/**
 * The views of a skin card (layout item_skin): its image, its name and its tag icon. primary,
 * secondary and tertiary, and title, are the same views under the names the lists use.
 */
public final class SkinItemBinding {
    public final MaterialCardView root;
    public final ImageView image;
    public final TextView name;
    public final ImageView tag;
    public final View primary;
    public final View secondary;
    public final View tertiary;
    public final View title;

    public SkinItemBinding(MaterialCardView root) {
        this.root = root;
        this.image = root.findViewById(R.id.skin_image);
        this.name = root.findViewById(R.id.skin_title);
        this.tag = root.findViewById(R.id.skin_type_tag);
        this.primary = image;
        this.secondary = tag;
        this.tertiary = name;
        this.title = name;
    }

    public static SkinItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SkinItemBinding((MaterialCardView) inflater.inflate(R.layout.item_skin, parent, false));
    }
}
