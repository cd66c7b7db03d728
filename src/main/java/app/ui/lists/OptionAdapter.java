/*
 * Adapter for a single-choice list of PermissionOption rows. Each row shows a title and a summary,
 * with a radio button that mirrors the selected flag. Only the row takes clicks: a ClickHandler in
 * mode 0 updates the flags and redraws the rows that changed.
 */
package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.raldeno.gfx.R;

import java.util.ArrayList;

import app.ui.options.PermissionOption;
import bindings.RowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionAdapter extends RecyclerView.Adapter { 
    /**
     * Must be set before attaching. Its elements are cast to PermissionOption both on bind and on
     * click.
     */
    public ArrayList options;

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        OptionHolder optionHolder = 
            (OptionHolder) holder;
        // Reads through the holder's adapter, which is this one, because every holder is created
        // here with this.
        PermissionOption option = 
            (PermissionOption) 
                optionHolder.adapter.options.get(
                    position);
        RowBinding binding = optionHolder.binding;
        ((TextView) binding.tertiary).
            setText(option.title);
        ((TextView) binding.primary).
            setText(option.summary);
        ((RadioButton) binding.secondary).
            setChecked(option.selected);
        ((RadioButton) binding.secondary).
            setClickable(false);
        // The radio button was made non-clickable so taps reach the row, where this listener sits.
        // The bind position is frozen into the listener, and a later bind installs a fresh one.
        final View.OnClickListener
        listener = new ClickHandler
            (position, 
             0, 
             optionHolder);
        optionHolder.itemView.
            setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                   int viewType) {
        var inflater = 
            LayoutInflater.
            from
                (parent.
                 getContext());
        final View itemView = 
            inflater.inflate
            (2131492993, 
             parent, 
             false);
        
        // Each required child is looked up in turn, and the first missing one throws
        // NullPointerException naming its resource.
        int id = R.id.right_title;
        TextView title = (TextView) ViewBindings.findChildViewById(itemView, id);
        if (title == null)
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        id = R.id.selection;
        RadioButton selection = (RadioButton) ViewBindings.findChildViewById(itemView, id);
        if (selection == null)
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        id = R.id.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(itemView, id);
        if (subtitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        var binding = new RowBinding((LinearLayout) itemView, title, selection, subtitle);
        return new OptionHolder(this, binding);
    }
}
