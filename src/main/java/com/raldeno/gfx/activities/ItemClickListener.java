package com.raldeno.gfx.activities;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import com.google.gson.Gson;

public final class ItemClickListener implements View.OnClickListener {

    public final HashMap item;
    public final int position;
    public final ActivityCardAdapter adapter;

    public ItemClickListener(ActivityCardAdapter adapter, HashMap item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        final boolean isLoadingIntro = item.get("type").toString().equals("-1");
        final ActivityCardAdapter adapter =
                this.adapter;
        if (isLoadingIntro) {
            intent.setClass(adapter.activity.getApplicationContext(),
                    LoadingIntroActivity.class);
        } else {
            intent.setClass(adapter.activity.getApplicationContext(),
                    BattleEffectActivity.class);
            Gson gson = new Gson();
            intent.putExtra("effect", gson.toJson(adapter.items.get(position)));
        }
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(2130772013, 2130772014);
    }
}
