/*
 * Binds the inject-history list for InjectHistoryActivity. onCreateViewHolder builds a plain-view
 * holder for effects, or a SkinItemBinding-backed holder for skins. onBindViewHolder fills each
 * row's name and Glide image and wires taps. An effect card goes to RowClickListener; a skin row
 * goes to ActionListener together with the hero details from BaseActivity. Effect rows look up
 * their views again on every bind instead of caching them in the holder.
 */
package com.raldeno.gfx.activities;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.Skin;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Map;

import app.permissions.BaseActivity;
import bindings.SkinItemBinding;
import app.ui.lists.ActionListener;
import skins.SkinTags;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 lists BattleEffect items in HistoryViewHolder rows. Any other mode lists Skin items in
 * HistorySkinViewHolder rows. The mode must match the list contents, or binding fails on a cast.
 */
public final class HistoryAdapter
extends RecyclerView.Adapter {
   /**
    * Supplies the layout inflater and the application context that both row kinds use.
    */
   public final InjectHistoryActivity activity;
   public final List items;
   public final int mode;

   public HistoryAdapter(InjectHistoryActivity activity, List items, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      // Returns the list size in every mode.
      switch(this.mode) {
      case 0:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.mode) {
      case 0: {
         HistoryViewHolder viewHolder = (HistoryViewHolder)holder;
         View itemView = viewHolder.itemView;
         LinearLayout body = (LinearLayout)itemView.findViewById(2131296357);
         MaterialCardView card = itemView.findViewById(2131296382);
         TextView effectName = (TextView)itemView.findViewById(2131296857);
         FrameLayout footer = (FrameLayout)itemView.findViewById(2131296575);
         ImageView effectImage = (ImageView)itemView.findViewById(2131296547);
         itemView.findViewById(2131296584);
         // Runs on every bind and replaces the params that onCreateViewHolder set when the holder was created.
         RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         itemView.setLayoutParams(layoutParams);
         final BattleEffect effect = (BattleEffect)this.items.get(position);
         String effectNameText = effect.getName();
         effectName.setText(effectNameText);
         // Bound to the application context, so the load is not tied to this activity's lifecycle.
         RequestManager glide = Glide.with(this.activity.getApplicationContext());
         String url = effect.getImage();
         // The effect's image string is parsed as is; a null string makes Uri.parse throw.
         Uri uri = Uri.parse(url);
         RequestBuilder request = glide.load(uri);
         request = (RequestBuilder) request.placeholder(2131165343);
         request.into(effectImage);
         // Tapping the card opens BattleEffectActivity for this effect through RowClickListener
         // mode 1.
         RowClickListener listener = new RowClickListener(this, effect, 1);
         card.setOnClickListener(listener);
         break;
      }
      default: {
         // The cast holds only when onCreateViewHolder ran in the same non-zero mode, which is the
         // only branch that creates this holder type.
         HistorySkinViewHolder skinHolder = (HistorySkinViewHolder)holder;
         final Skin skin = (Skin)this.items.get(position);
         // This is the same adapter, because onCreateViewHolder builds every HistorySkinViewHolder with this.
         HistoryAdapter adapter = skinHolder.adapter;
         int heroId = skin.getHeroId();
         // Hero details are fetched by the skin's hero id on every bind and passed to the click
         // listener along with the skin.
         Map cacheMap = BaseActivity.getHeroDetails(heroId);
         SkinItemBinding binding = skinHolder.binding;
         String skinName = skin.getSkinName();
         binding.name.setText(skinName);
         RequestManager glide = Glide.with(adapter.activity.getApplicationContext());
         String imageUrl = skin.getSkinPortrait();
         Uri imageUri = Uri.parse(imageUrl);
         RequestBuilder request = glide.load(imageUri);
         // Skin rows use a different placeholder drawable from effect rows.
         request = (RequestBuilder) request.placeholder(2131165474);
         request.into(binding.image);
         // SkinTags turns the skin type into an image resource id, which is set on the tag view.
         int tag = SkinTags.getSkinTagFrom(skin.getSkinType());
         binding.tag.setImageResource(tag);
         // ActionListener receives the holder, the hero details and the skin; the trailing number
         // is a mode it reads itself.
         ActionListener listener2 = new ActionListener(skinHolder, cacheMap, skin, 1);
         skinHolder.itemView.setOnClickListener(listener2);
      }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch(this.mode) {
      case 0:
         // Inflated without a parent, so params are set here; onBindViewHolder later replaces them
         // with wrap-content on both axes.
         View effectRow = this.activity.getLayoutInflater().inflate(2131492896, null);
         RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         effectRow.setLayoutParams(layoutParams);
         return new HistoryViewHolder(effectRow);
      default:
         // Skin rows are built from SkinItemBinding. The holder keeps this adapter, so the bind
         // step can reach the activity through it.
         SkinItemBinding binding = SkinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         return new HistorySkinViewHolder(this, binding);
      }
   }
}
