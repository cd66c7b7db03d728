package com.raldeno.gfx.activities;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import effects.ViewEffects;
import app.ui.lists.ClickHandler;
import app.permissions.ActionClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.raldeno.gfx.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityCardAdapter extends RecyclerView.Adapter {

    public final int mode;
    public final MainActivity activity;
    public final ArrayList items;

    public ActivityCardAdapter(MainActivity mainActivity, ArrayList arrayList, int type) {
        mode = type;
        activity = mainActivity;
        items = arrayList;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                View view = activity.getLayoutInflater().inflate(R.layout.doc_main, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                return new MapViewHolder(view);
            default:
                View view2 = activity.getLayoutInflater().inflate(2131492995, null);
                view2.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new IconViewHolder(view2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0:
                MapViewHolder mapViewHolder = (MapViewHolder) viewHolder;
                View view = mapViewHolder.itemView;
                MaterialCardView cardView = (MaterialCardView) view.findViewById(R.id.card);
                LinearLayout linearLayout = view.findViewById(R.id.details);
                FrameLayout frameLayout = view.findViewById(R.id.content);
                TextView textView = view.findViewById(R.id.title);
                CardView thumbnailCard = view.findViewById(R.id.thumbnail);
                ImageView imageView = view.findViewById(R.id.image);
                view.findViewById(R.id.credits);
                Button button = view.findViewById(R.id.card_btn);
                HashMap hashMap = (HashMap) items.get(i);
                textView.setText(hashMap.get("name").toString());
                Glide.with(activity.getApplicationContext()).load(Uri.parse(hashMap.get("image").toString())).placeholder(R.drawable.bravo_main).into(imageView);
                ViewEffects.apply(thumbnailCard).start();
                thumbnailCard.setOnClickListener(new ItemClickListener(this, hashMap, i));
                cardView.setOnClickListener(new ActionClickListener(thumbnailCard, 5));
                return;
            default:
                IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
                View v2 = iconViewHolder.itemView;
                ImageView imageView2 = v2.findViewById(R.id.image);
                v2.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                HashMap hashMap2 = (HashMap) items.get(i);
                imageView2.setImageResource((Integer) hashMap2.get("icon"));
                ViewEffects.apply(imageView2).start();
                imageView2.setOnClickListener(new ClickHandler(i, 1, this));
                return;
        }
    }
}
