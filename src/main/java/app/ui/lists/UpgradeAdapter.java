/*
 * RecyclerView adapter for the upgrade screen whose row layout is fixed by the constructor's
 * viewType. Type 0 shows a hero's icon and name and fills a nested RecyclerView with a new type-1
 * adapter built from that hero's skins. Any other type shows one skin per row with a click
 * listener. Both types read their rows from the heroes list.
 */
package app.ui.lists;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.permissions.ListDiffCallback;

import com.bumptech.glide.Glide;
import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.UpgradeSkin;
import androidx.viewbinding.ViewBindings;
import com.raldeno.gfx.activities.UpgradeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import bindings.RowBinding;
import bindings.SkinItemBinding;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Unified adapter for the upgrade screen: heroes with their skins, or a skin list.
 */
public final class UpgradeAdapter extends RecyclerView.Adapter {
    /**
     * Screen that owns the adapter. It is passed on to nested skin adapters, and skin rows use it
     * to look up heroes.
     */
    public UpgradeActivity activity;
    /**
     * Holds rows for either type: HashMaps with hero and skins entries for type 0, HashMaps with a
     * skin entry otherwise. Must be set before attaching.
     */
    public ArrayList heroes;
    public final int viewType;

    public UpgradeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The viewType parameter is ignored, and the constructor's value decides the layout.
        switch (this.viewType) {
            case 0: { // Hero upgrade list
                View view = inflater.inflate(2131492924, parent, false);
                // id tracks the view being looked up, so the exception names the first required
                // child that is missing.
                int id = 2131296526;
                CircleImageView icon = (CircleImageView) ViewBindings.findChildViewById(view, 2131296526);
                if (icon != null) {
                    id = 2131296592;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131296592);
                    if (list != null) {
                        id = 2131296857;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131296857);
                        if (title != null) {
                            LinearLayout layout = (LinearLayout) view;
                            RowBinding heroBinding = new RowBinding(layout, icon, list, title);
                            return new UpgradeHeroHolder(this, heroBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            default: { // Skin upgrade list
                var skinBinding = SkinItemBinding.inflate(inflater, parent);
                return new UpgradeSkinHolder(this, skinBinding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: { // Hero upgrade list with skins
                UpgradeHeroHolder heroHolder = (UpgradeHeroHolder) holder;
                HashMap data = (HashMap) heroes.get(position);
                HeroResponse.Hero hero = (HeroResponse.Hero) data.get("hero");
                // A skins entry that is not an ArrayList fails this cast with ClassCastException.
                ArrayList skins = (ArrayList<?>) data.get("skins");
                
                RowBinding binding = heroHolder.binding;
                ((TextView) binding.tertiary).setText(hero.getName());
                
                // The hero icon loads through Glide with the row's context and shows the
                // placeholder until the image arrives.
                Glide.with(heroHolder.itemView.getContext())
                        .load(Uri.parse(hero.getIconUrl()))
                        .placeholder(2131165343)
                        .into((CircleImageView) binding.primary);
                
                UpgradeActivity activity = heroHolder.adapter.activity;
                // A new, empty nested adapter is built on every bind, so a recycled row drops its
                // previous skins.
                UpgradeAdapter skinAdapter =
                        new UpgradeAdapter(1);
                
                skinAdapter.activity = activity;
                skinAdapter.heroes = new ArrayList<>();
                
                RecyclerView skinList = (RecyclerView) binding.secondary;
                skinList.setAdapter(skinAdapter);
                // items is the same list object as skinAdapter.heroes, so filling it fills the
                // nested adapter.
                ArrayList items = skinAdapter.heroes;
                
                // The diff is computed while items is still empty. items is then filled with skins,
                // so the dispatched updates describe the change from empty to the full list. Keep
                // this order, because items is passed as the old list.
                var callback = new ListDiffCallback(skins, items, 0);
                var result = DiffUtil.calculateDiff(callback);
                items.clear();
                // With three skins, for example, the nested adapter then counts three rows and
                // receives inserts at positions 0 to 2.
                items.addAll(skins);
                try {
                    result.dispatchUpdatesTo(skinAdapter);
                } catch (IndexOutOfBoundsException ex) {
                    // If dispatching throws IndexOutOfBoundsException, the whole nested list is
                    // redrawn instead.
                    skinAdapter.notifyDataSetChanged();
                }
                break;
            }

            default: { // Individual skin
                UpgradeSkinHolder skinHolder = (UpgradeSkinHolder) holder;
                // Each skin row is a map, and the whole map, not only the skin, goes to the click
                // listener.
                HashMap data = (HashMap) heroes.get(position);
                UpgradeSkin skin = (UpgradeSkin) data.get("skin");
                skinHolder.adapter.activity.getHeroById(skin.getHeroId());
                
                SkinItemBinding binding = skinHolder.binding;
                ((TextView) binding.tertiary).setText(skin.getSkinName());
                
                View itemView = skinHolder.itemView;
                Glide.with(itemView.getContext())
                        .load(Uri.parse(skin.getImage()))
                        .placeholder(2131165474)
                        .into((ImageView) binding.primary);
                
                // The listener is replaced on each bind, so it always carries the row's current
                // map along with mode 2.
                itemView.setOnClickListener(new ActionListener(skinHolder, 2, data));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both cases return the size of heroes, so heroes must be set before the first layout.
        switch (viewType) {
            case 0: // Hero list
                return heroes.size();
            default:
                return heroes.size();
        }
    }
}
