/*
 * Click listener whose mode picks the action. In mode 0 the target is an OptionHolder: the chosen
 * index goes to LaunchTypeResolver, and then only that option of the holder's adapter is marked
 * selected. In any other mode the target is an ActivityCardAdapter: the name of the item at
 * position is read, and RoleActivity opens with that name as its role extra.
 */
package app.ui.lists;

import android.content.Intent;
import android.view.View;

import com.raldeno.gfx.activities.ActivityCardAdapter;
import com.raldeno.gfx.activities.MainActivity;
import com.raldeno.gfx.activities.RoleActivity;

import java.util.Objects;

import java.util.HashMap;

import app.settings.LaunchTypeResolver;
import app.ui.options.PermissionOption;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    /**
     * 0 selects an option and any other value opens a role screen. The mode also decides how
     * target is cast, so the two must match.
     */
    public final int mode;
    /**
     * Adapter position captured when the listener is made. It indexes either the options list or
     * the card adapter's items.
     */
    public final int position;

    public ClickHandler(int position,
                        int mode,
                        Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                OptionHolder holder = (OptionHolder) target;
                int index =
                        this.position;
                LaunchTypeResolver.select(index);
                // This keeps a single choice: only the option at index stays selected. Only rows whose
                // flag flipped are notified, so at most two rows redraw.
                for (int i = 0;
                     i < holder.adapter.options.size();
                     i++) {
                    // The old flag is read before it is overwritten, so the comparison below can
                    // tell whether this row changed.
                    boolean wasSelected =
                    	((PermissionOption) holder.adapter.options
                        .get(i))
                        .selected;
                    // check selected item
                    ((PermissionOption) holder.adapter.options
                    .get(i)).selected = 
                        (i == index);
                    if (wasSelected != ((PermissionOption) holder.adapter.options.get(i)).selected) {
                        // notify if changed
                        holder.adapter.notifyItemChanged(i);
                    }
                }
                break;
            default:
                ActivityCardAdapter adapter = (ActivityCardAdapter) target;
        
                HashMap item =
                        (HashMap) adapter.items.get(
                        this.position);
                // Get the role name object
                Object roleNameObj = item.get("name");

                // A missing name entry throws NullPointerException here, before any Intent is
                // built.
                Objects.requireNonNull(roleNameObj);
                final String roleName = roleNameObj.toString();

                MainActivity main = adapter.activity;

                var intent = new Intent();
                intent.setClass(main.getApplicationContext(),
                        RoleActivity.class);
                intent.putExtra("role",
                        roleName);
                main.startActivity(intent);
                // Called right after startActivity, so the two given animation resources apply to
                // this launch.
                main
                        .overridePendingTransition(
                        2130772013, 
                        2130772014);
                break;

        }
    }
}
