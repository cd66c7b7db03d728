package com.raldeno.gfx.activities;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import com.google.gson.Gson;

public final class ItemClickListener implements View.OnClickListener {

    public final HashMap item;
    public final int position;
    public final ActivityCardAdapter adapter;

    public ItemClickListener(ActivityCardAdapter adapterVar, HashMap item, int position) {
        this.adapter = adapterVar;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        final boolean isAboutType = item.get("type").toString().equals("-1");
        final ActivityCardAdapter adapterVar =
                adapter;
        if (isAboutType) {
            intent.setClass(adapterVar.activity.getApplicationContext(),
                    LoadingIntroActivity.class);
        } else {
            intent.setClass(adapterVar.activity.getApplicationContext(),
                    BattleEffectActivity.class);
            Gson serializer = new Gson();
            intent.putExtra("effect", serializer.toJson(adapterVar.items.get(position)));
        }
        adapterVar.activity.startActivity(intent);
        adapterVar.activity.overridePendingTransition(2130772013, 2130772014);
    }
}
