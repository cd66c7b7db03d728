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

    public ActivityCardAdapter(MainActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View cardRow = activity.getLayoutInflater().inflate(R.layout.doc_main, null);
                cardRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new CardViewHolder(cardRow);
            default:
                View iconRow = activity.getLayoutInflater().inflate(2131492995, null);
                iconRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new IconViewHolder(iconRow);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                CardViewHolder cardHolder = (CardViewHolder) viewHolder;
                View cardRow = cardHolder.itemView;
                MaterialCardView cardView = cardRow.findViewById(R.id.card);
                LinearLayout details = cardRow.findViewById(R.id.details);
                FrameLayout content = cardRow.findViewById(R.id.content);
                TextView title = cardRow.findViewById(R.id.title);
                CardView thumbnailCard = cardRow.findViewById(R.id.thumbnail);
                ImageView image = cardRow.findViewById(R.id.image);
                cardRow.findViewById(R.id.credits);
                Button cardButton = cardRow.findViewById(R.id.card_btn);
                HashMap card = (HashMap) items.get(position);
                title.setText(card.get("name").toString());
                Glide.with(activity.getApplicationContext()).load(Uri.parse(card.get("image").toString())).placeholder(R.drawable.bravo_main).into(image);
                ViewEffects.apply(thumbnailCard).start();
                thumbnailCard.setOnClickListener(new ItemClickListener(this, card, position));
                cardView.setOnClickListener(new ActionClickListener(thumbnailCard, 5));
                return;
            default:
                IconViewHolder iconHolder = (IconViewHolder) viewHolder;
                View iconRow = iconHolder.itemView;
                ImageView icon = iconRow.findViewById(R.id.image);
                iconRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                HashMap role = (HashMap) items.get(position);
                icon.setImageResource((Integer) role.get("icon"));
                ViewEffects.apply(icon).start();
                icon.setOnClickListener(new ClickHandler(position, 1, this));
                return;
        }
    }
}
