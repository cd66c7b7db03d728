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
import app.permissions.PermissionActivity2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Serves two screens. Mode 0 lists CustomMap items for a CustomMapActivity, and any other mode
 * lists BattleEffect items for a LoadingIntroActivity. The activity, the items and the holder type
 * must all match the mode, or binding fails on a cast.
 */
public final class EffectListAdapter
extends RecyclerView.Adapter {
   public final PermissionActivity2 activity;
   public final List items;
   public final int mode;

   public EffectListAdapter(PermissionActivity2 activity, List items, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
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
         View v = viewHolder.itemView;
         MaterialCardView card = (MaterialCardView)v.findViewById(2131296382);
         LinearLayout layout = (LinearLayout)v.findViewById(2131296357);
         MaterialCardView detailsCard = (MaterialCardView)v.findViewById(2131296381);
         LinearLayout layout2 = (LinearLayout)v.findViewById(2131296575);
         FrameLayout frame = (FrameLayout)v.findViewById(2131296785);
         ImageView thumbnail = (ImageView)v.findViewById(2131296548);
         ImageView imageView = (ImageView)v.findViewById(2131296716);
         TextView textView = (TextView)v.findViewById(2131296778);
         View btnAction = (Button)v.findViewById(2131296375);
         CustomMap map = (CustomMap)this.items.get(position);
         String title = map.getTitle();
         textView.setText(title);
         CustomMapActivity activity = (CustomMapActivity)this.activity;
         RequestManager glideHelper = Glide.with(activity.getApplicationContext());
         String url = map.getImage();
         // A null image url throws NullPointerException in Uri.parse.
         Uri uri = Uri.parse(url);
         RequestBuilder krequest = glideHelper.load(uri);
         krequest = (RequestBuilder) krequest.placeholder(2131165343);
         krequest.into(thumbnail);
         ViewEffects.with(btnAction).start();
         // The button passes this map to the activity's selector through ItemClickListener2 mode
         // 0.
         ItemClickListener2 listener = new ItemClickListener2(this, map, 0);
         btnAction.setOnClickListener(listener);
         break;
      }
      default: {
         EffectViewHolder viewHolder = (EffectViewHolder)holder;
         View itemView = viewHolder.itemView;
         MaterialCardView card = (MaterialCardView)itemView.findViewById(2131296382);
         LinearLayout layout = (LinearLayout)itemView.findViewById(2131296357);
         View detailsCard = (MaterialCardView)itemView.findViewById(2131296381);
         LinearLayout layout2 = (LinearLayout)itemView.findViewById(2131296575);
         FrameLayout frame = (FrameLayout)itemView.findViewById(2131296785);
         ImageView viewImage = (ImageView)itemView.findViewById(2131296548);
         ImageView imageView3 = (ImageView)itemView.findViewById(2131296716);
         TextView effectName = (TextView)itemView.findViewById(2131296778);
         View btnAction = (Button)itemView.findViewById(2131296375);
         final BattleEffect effect = (BattleEffect)this.items.get(position);
         String effectNameText = effect.getName();
         effectName.setText(effectNameText);
         LoadingIntroActivity activity = (LoadingIntroActivity)this.activity;
         RequestManager glideManager = Glide.with(activity.getApplicationContext());
         String imageUrl = effect.getImage();
         // A null image url throws NullPointerException in Uri.parse.
         Uri imageUri = Uri.parse(imageUrl);
         RequestBuilder glideRequester = glideManager.load(imageUri);
         glideRequester = (RequestBuilder) glideRequester.placeholder(2131165343);
         glideRequester.into(viewImage);
         ViewEffects.with(card).start();
         // The action button selects the effect (mode 0), and tapping the details card asks to
         // play its video (mode 1).
         EffectItemClickListener listener = new EffectItemClickListener(this, effect, 0);
         btnAction.setOnClickListener(listener);
         EffectItemClickListener listener2 = new EffectItemClickListener(this, effect, 1);
         detailsCard.setOnClickListener(listener2);
      }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      switch(this.mode) {
      case 0:
         View view = ((CustomMapActivity)this.activity).getLayoutInflater().inflate(2131492930, null);
         RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
         view.setLayoutParams(layoutParams);
         return (RecyclerView.ViewHolder)(new CustomMapViewHolder(view));
      default:
         View view2 = ((LoadingIntroActivity)this.activity).getLayoutInflater().inflate(2131492930, null);
         RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(-1, -2);
         view2.setLayoutParams(layoutParams2);
         return (RecyclerView.ViewHolder)(new EffectViewHolder(view2));
      }
   }
}
