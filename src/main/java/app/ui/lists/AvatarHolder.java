/*
 * Keeps a row's root view and its avatar ImageView, looked up once at construction rather than on
 * every bind.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;

import com.raldeno.gfx.R;

public final class AvatarHolder {
    public final View root;
    public final ImageView avatar;

    public AvatarHolder(View root) {
        this.root = root;
        this.avatar = root.findViewById(R.id.avatar_image);
    }
}
