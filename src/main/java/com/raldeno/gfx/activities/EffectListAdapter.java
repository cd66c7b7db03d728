/*
 * Lists either CustomMap rows (mode 0, inside CustomMapActivity) or BattleEffect rows (any other
 * mode, inside LoadingIntroActivity), chosen once by the constructor's mode. onCreateViewHolder
 * inflates the same row layout for both and wraps it in a mode-specific holder. onBindViewHolder
 * casts the holder, the item and the activity to that mode's types. It then sets the title, loads
 * the image with Glide, starts a ViewEffects animation and attaches click listeners. The items
 * list must hold the type the mode expects, or binding throws ClassCastException.
 */
package com.raldeno.gfx.activities;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drareren.mlbbdbc.models.BattleEffect;
import com.google.android.material.card.MaterialCardView;
import com.raldeno.gfx.models.CustomMap;

import java.util.List;

import effects.ViewEffects;
import app.permissions.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class EffectListAdapter
extends RecyclerView.Adapter {
   /**
    * Cast to CustomMapActivity in mode 0 and to LoadingIntroActivity otherwise, so the activity
    * passed in must match the mode.
    */
   public final BaseActivity activity;
   /**
    * Read by position only; its size is the row count.
    */
   public final List items;
   public final int mode;

   public EffectListAdapter(BaseActivity activity, List items, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      // Both branches return the list size, so the row count does not depend on mode.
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
         CustomMapViewHolder viewHolder = (CustomMapViewHolder)holder;
         View itemView = viewHolder.itemView;
         MaterialCardView card = (MaterialCardView)itemView.findViewById(2131296382);
         LinearLayout body = (LinearLayout)itemView.findViewById(2131296357);
         MaterialCardView detailsCard = (MaterialCardView)itemView.findViewById(2131296381);
         LinearLayout footer = (LinearLayout)itemView.findViewById(2131296575);
         FrameLayout imageFrame = (FrameLayout)itemView.findViewById(2131296785);
         ImageView thumbnail = (ImageView)itemView.findViewById(2131296548);
         ImageView overlayIcon = (ImageView)itemView.findViewById(2131296716);
         TextView titleView = (TextView)itemView.findViewById(2131296778);
         Button btnAction = itemView.findViewById(2131296375);
         CustomMap map = (CustomMap)this.items.get(position);
         String title = map.getTitle();
         titleView.setText(title);
         CustomMapActivity activity = (CustomMapActivity)this.activity;
         // Glide is bound to the application context, so image loads follow the application
         // lifecycle, not this activity's.
         RequestManager glide = Glide.with(activity.getApplicationContext());
         String url = map.getImage();
         // The image string is parsed as is; a null string makes Uri.parse throw. Glide shows the
         // placeholder while the image loads.
         Uri uri = Uri.parse(url);
         RequestBuilder request = glide.load(uri);
         request = (RequestBuilder) request.placeholder(2131165343);
         request.into(thumbnail);
         // In this branch the animation runs on the button; the effect branch animates the whole
         // card instead.
         ViewEffects.with(btnAction).start();
         // The button passes this map to the activity's selector through RowClickListener mode
         // 0.
         RowClickListener listener = new RowClickListener(this, map, 0);
         btnAction.setOnClickListener(listener);
         break;
      }
      default: {
         EffectViewHolder viewHolder = (EffectViewHolder)holder;
         View itemView = viewHolder.itemView;
         MaterialCardView card = (MaterialCardView)itemView.findViewById(2131296382);
         LinearLayout body = (LinearLayout)itemView.findViewById(2131296357);
         MaterialCardView detailsCard = itemView.findViewById(2131296381);
         LinearLayout footer = (LinearLayout)itemView.findViewById(2131296575);
         FrameLayout imageFrame = (FrameLayout)itemView.findViewById(2131296785);
         ImageView thumbnail = (ImageView)itemView.findViewById(2131296548);
         ImageView overlayIcon = (ImageView)itemView.findViewById(2131296716);
         TextView effectName = (TextView)itemView.findViewById(2131296778);
         Button btnAction = itemView.findViewById(2131296375);
         // Declared final so the same effect instance reaches both listeners built below.
         final BattleEffect effect = (BattleEffect)this.items.get(position);
         String effectNameText = effect.getName();
         effectName.setText(effectNameText);
         LoadingIntroActivity activity = (LoadingIntroActivity)this.activity;
         RequestManager glide = Glide.with(activity.getApplicationContext());
         String imageUrl = effect.getImage();
         Uri imageUri = Uri.parse(imageUrl);
         RequestBuilder request = glide.load(imageUri);
         request = (RequestBuilder) request.placeholder(2131165343);
         request.into(thumbnail);
         ViewEffects.with(card).start();
         // Two listeners share this effect: mode 0 on the action button selects it, and mode 1 on
         // the details card asks to play its video.
         EffectItemClickListener listener = new EffectItemClickListener(this, effect, 0);
         btnAction.setOnClickListener(listener);
         EffectItemClickListener listener2 = new EffectItemClickListener(this, effect, 1);
         detailsCard.setOnClickListener(listener2);
      }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch(this.mode) {
      case 0:
         // Inflating with a null parent drops the layout's root params, so full-width, wrap-height
         // params are set by hand; both modes inflate the same layout resource.
         View mapRow = ((CustomMapActivity)this.activity).getLayoutInflater().inflate(2131492930, null);
         RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         mapRow.setLayoutParams(layoutParams);
         return new CustomMapViewHolder(mapRow);
      default:
         View effectRow = ((LoadingIntroActivity)this.activity).getLayoutInflater().inflate(2131492930, null);
         RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         effectRow.setLayoutParams(layoutParams2);
         return new EffectViewHolder(effectRow);
      }
   }
}
