package com.raldeno.gfx.activities;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.ActionListener;
import app.permissions.ActionClickListener;
import app.permissions.BaseActivity;
import skins.SkinTags;
import text.MapFormatter;

import com.bumptech.glide.Glide;
import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.Skin;
import com.google.android.material.card.MaterialCardView;
import com.raldeno.gfx.R;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SkinAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    public final ArrayList skins;

    public SkinAdapter(MainActivity activity) {
        super();
        this.activity = activity;
        skins = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return skins.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View skinRow = activity.getLayoutInflater().inflate(R.layout.doc_skin, null);
        skinRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SkinViewHolder(skinRow);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object sortLabel;
        View itemView = ((SkinViewHolder) viewHolder).itemView;

        LinearLayout container = itemView.findViewById(R.id.container);
        MaterialCardView cardView = itemView.findViewById(R.id.card);
        LinearLayout details = itemView.findViewById(R.id.skin_details);
        FrameLayout content = itemView.findViewById(R.id.content);
        ImageView image = itemView.findViewById(R.id.image);
        itemView.findViewById(R.id.credits);
        ImageView skinTag = itemView.findViewById(R.id.skin_tag);
        CardView thumb = itemView.findViewById(R.id.thumbnail);
        LinearLayout heroContainer = itemView.findViewById(R.id.hero_container);
        ImageView heroImage = itemView.findViewById(R.id.hero_image);

        TextView skinName = itemView.findViewById(R.id.skin_name);
        TextView heroName = itemView.findViewById(R.id.hero_name);
        TextView information = itemView.findViewById(R.id.information);

        Skin skin = (Skin) skins.get(position);
        HeroResponse.Hero hero = BaseActivity.getHeroById(skin.getHeroId());
        Map heroDetails = BaseActivity.getHeroDetails(skin.getHeroId());

        Glide.with(activity.getApplicationContext()).load(Uri.parse(skin.getSkinLandscape())).placeholder(R.drawable.bravo_main).into(image);
        if (hero != null) {
            heroName.setText(hero.getName());
            Glide.with(activity.getApplicationContext()).load(Uri.parse(hero.getIconUrl())).placeholder(R.drawable.bravo_grid).into(heroImage);
        }
        skinTag.setImageResource(SkinTags.getSkinTagFrom(skin.getSkinType()));
        skinName.setText(skin.getSkinName());
        if (!(!heroDetails.containsKey("sortlabel") || !((sortLabel = heroDetails.get("sortlabel")) instanceof List))) {
            List roles = (List) sortLabel;
            information.setText((String) roles.stream().filter(new PredicateFilter(0)).collect(Collectors.joining(",")));
        } else {
            information.setText(MapFormatter.getInstance().format(heroDetails));
        }
        container.setOnClickListener(new ActionClickListener(cardView, 6));
        cardView.setOnClickListener(new ActionListener(this, 7, skin));
    }
}
