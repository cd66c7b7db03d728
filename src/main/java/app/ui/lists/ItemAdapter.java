/*
 * RecyclerView adapter whose row layout is fixed by the viewType given to the constructor. Type 0
 * shows battle effects on an animated, clickable card. Type 1 shows heroes, each with a nested
 * RecyclerView backed by a new type-2 adapter, which is handed to a PagedLoader or, if that setup
 * throws, given all skins at once. Any other value shows skins. The fields host, items and owner
 * are public and must be set before the adapter is attached, because binding and counting read
 * them.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.PageSizeProvider;
import app.permissions.ListDiffCallback;
import app.permissions.BaseActivity;

import bindings.JsonLoader;
import bindings.SkinItemBinding;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Glide;
import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.Skin;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.raldeno.gfx.activities.AdGateObserver;
import com.raldeno.gfx.activities.BattleEffectActivity;
import com.raldeno.gfx.activities.RoleActivity;
import com.raldeno.gfx.tools.FileNames;

import effects.ViewEffects;
import paging.PagedLoader;
import spans.DrawableSpan;
import skins.SkinTags;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Unified adapter for multiple item types, chosen by {@code viewType}.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Activity that owns the adapter. It is cast to BattleEffectActivity for type 0 and to
     * RoleActivity otherwise, so a host of the wrong type fails with ClassCastException at bind
     * time.
     */
    public BaseActivity host;
    /**
     * Element type depends on viewType: BattleEffect for 0, a HashMap with hero and skins entries
     * for 1, and Skin otherwise. Type 1 also needs an ArrayList.
     */
    public List items;
    /**
     * Passed, cast to AdGateObserver, to each nested skin adapter made for type 1.
     */
    public Observer owner;
    public final int viewType;

    public ItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The viewType argument is ignored and the field set at construction decides the layout,
        // so every row of one adapter uses the same layout.
        switch (this.viewType) {
            case 0: { // Battle Effects
                View view = inflater.inflate(2131492896, parent, false);
                // id is updated before each lookup, so the exception below names the first
                // required child that is missing.
                int id = 2131296382;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296382);
                if (card != null) {
                    id = 2131296547;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131296547);
                    if (image != null) {
                        id = 2131296857;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131296857);
                        if (title != null) {
                            LinearLayout layout = (LinearLayout) view;
                            JsonLoader binding = new JsonLoader(layout, card, image, title);
                            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            BattleEffectHolder effectHolder = new BattleEffectHolder(layout);
                            effectHolder.binding = binding;
                            return effectHolder;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            case 1: { // Hero Skins
                View view = inflater.inflate(2131492922, parent, false);
                int id = 2131296592;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131296592);
                if (list != null) {
                    id = 2131296857;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, 2131296857);
                    if (title != null) {
                        LinearLayout layout = (LinearLayout) view;
                        JsonLoader heroBinding = new JsonLoader(layout, list, title, 5);
                        return new HeroViewHolder(this, heroBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            default: { // Simple skin list
                var skinBinding = SkinItemBinding.inflate(inflater, parent);
                return new SkinHolder(this, skinBinding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: { // Battle Effects
                BattleEffectHolder effectHolder = (BattleEffectHolder) holder;
                BattleEffect effect = (BattleEffect) items.get(position);

                JsonLoader binding = effectHolder.binding;
                ((TextView) binding.tertiary).setText(effect.getName());
                // Glide is bound to the host activity. checkNotNull fails at once with the message
                // shown when host was never set.
                BattleEffectActivity activity = (BattleEffectActivity) host;
                Preconditions.checkNotNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                Glide.with(activity)
                        .load(Uri.parse(effect.getImage()))
                        .placeholder(2131165343)
                        .into((ImageView) binding.secondary);

                // ViewEffects animates the card. The listener is attached only if the referenced
                // view is still reachable, because a Reference can return null from get.
                ViewEffects effects = ViewEffects.of((MaterialCardView) binding.primary);
                effects.animate();
                ActionListener listener = new ActionListener(this, 0, effect);
                Reference viewRef = effects.viewRef;
                if (viewRef.get() != null) {
                    ((View) viewRef.get()).setOnClickListener(listener);
                }
                break;
            }

            case 1: { // Hero Skins - nested RecyclerViews
                HeroViewHolder heroHolder = (HeroViewHolder) holder;
                // Each hero row is a map. A missing hero entry fails at getName below with
                // NullPointerException.
                HashMap<?, ?> data = (HashMap<?, ?>) ((ArrayList) items).get(position);
                HeroResponse.Hero hero = (HeroResponse.Hero) data.get("hero");
                List<?> skins = (List<?>) data.get("skins");

                JsonLoader binding = heroHolder.binding;
                TextView heroName = (TextView) binding.tertiary;
                String name = hero.getName();
                // The first of the two leading spaces is covered by the icon span, set from 0 to
                // 1, and the second separates the icon from the name.
                String prefixed = "  " + name;
                SpannableString label = new SpannableString(prefixed);

                int iconRes = FileNames.iconFor(name);
                Drawable drawable = heroHolder.itemView
                        .getContext()
                        .getResources()
                        .getDrawable(iconRes);

                // A drawable's bounds start at zero size, so they are set here. The icon is 50 by
                // 50 pixels whatever the text size.
                drawable.setBounds(0, 0, 50, 50);

                DrawableSpan imageSpan = new DrawableSpan(drawable);
                label.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                heroName.setText(label);
                // A new, empty nested adapter is made on every bind, so a recycled row drops the
                // skins it showed before.
                ItemAdapter skinAdapter = new ItemAdapter(2);
                skinAdapter.host = (RoleActivity) heroHolder.adapter.host;
                skinAdapter.items = new ArrayList<>();
                skinAdapter.owner = (AdGateObserver) heroHolder.adapter.owner;
                RecyclerView skinList = (RecyclerView) binding.secondary;

                skinList.setAdapter(skinAdapter);
                try {
                    // A recycled holder can still carry the loader from an earlier bind. It is
                    // cancelled before a new one replaces it.
                    if (heroHolder.loader != null) {
                        heroHolder.loader.cancel();
                    }
                    JsonLoader onLoad =
                            new JsonLoader(heroHolder, skinAdapter, skins);

                    if (skinList.getAdapter() == null) {
                        throw new IllegalStateException("Adapter needs to be set!");
                    }

                    // Any exception in this block, including a missing layout manager, sends
                    // control to the catch below.
                    RecyclerView.LayoutManager layoutManager = skinList.getLayoutManager();
                    if (layoutManager == null) {
                        throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
                    }

                    PageSizeProvider pageSizeProvider = new PageSizeProvider(layoutManager);

                    // The loader is kept on the holder so the next bind of this holder can cancel
                    // it.
                    heroHolder.loader = new PagedLoader(
                            skinList,
                            onLoad,
                            1,
                            pageSizeProvider
                    );
                } catch (Exception ex) {
                    // Without paging, show the whole list at once
                    List emptyItems = skinAdapter.items;
                    // items points at skins before the updates are dispatched, so getItemCount
                    // already matches the inserts.
                    skinAdapter.items = skins;
                    // emptyItems is passed as the old list, so every skin is reported as inserted.
                    // For example, five skins arrive as inserts at positions 0 to 4.
                    DiffUtil.calculateDiff
                            (new ListDiffCallback(
                                    skins,
                                    emptyItems,
                                    0
                            )).dispatchUpdatesTo(skinAdapter);
                }

                break;
            }

            default: { // Simple skin list
                SkinHolder skinHolder = (SkinHolder) holder;
                Skin skin = (Skin) items.get(position);
                ((RoleActivity) skinHolder.adapter.host)
                        .getHeroById(skin.getHeroId());

                SkinItemBinding binding = skinHolder.binding;
                ((TextView) binding.tertiary).setText(skin.getSkinName());

                View itemView = skinHolder.itemView;
                Glide.with(itemView.getContext())
                        .load(Uri.parse(skin.getSkinPortrait()))
                        .placeholder(2131165474)
                        .into((ImageView) binding.primary);

                // The skin type is mapped to the drawable resource of its tag icon.
                int tagResId = SkinTags.getSkinTagFrom(skin.getSkinType());
                ((ImageView) binding.secondary).setImageResource(tagResId);

                // The listener is replaced on every bind, so a recycled row acts on the skin it
                // now shows.
                itemView.setOnClickListener(new ActionListener(skinHolder, 1, skin));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // All three cases return the size of items. Type 1 adds an ArrayList cast, which fails if
        // items is some other List.
        switch (viewType) {
            case 0: // Battle Effects
                return items.size();
            case 1: // Hero Skins
                return ((ArrayList) items).size();
            default:
                return items.size();
        }
    }
}
