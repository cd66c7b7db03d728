package com.raldeno.gfx.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.ActionClickListener;
import app.permissions.BaseActivity;
import app.ui.lists.ItemAdapter;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.raldeno.gfx.R;

import core.AdUnitIds;

import injector.InjectorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The battle effects of one type (the "effect" card's): a list, a search field, and a tap that
 * injects the effect behind an interstitial.
 */
public class BattleEffectActivity extends BaseActivity {
    public static final String TAG = "BattleEffectActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    public final MutableLiveData pendingAction = new MutableLiveData();
    public List effects = new ArrayList();
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public RecyclerView recyclerView;

    /**
     * "effect" is a main-screen card or a history entry as JSON (its type picks the effects, its
     * name is the title).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battle_effect);
        recyclerView = findViewById(R.id.recyclerView);
        BattleEffect effect = new Gson().fromJson(getIntent().getStringExtra("effect"), BattleEffect.class);
        ((TextView) findViewById(R.id.title)).setText(effect.getName());
        findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(this, 2));
        effects = getEffectsOfType(effect.getType());
        showEffects(effects);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextChangeWatcher(this, 0));
        pendingAction.observe(this, new BattleAdObserver(this));
        loadInterstitialAd();
    }

    public final boolean hasAccess() {
        return hasStoragePermission();
    }

    public final void requestAccess() {
        requestStoragePermission();
    }

    public void showEffects(List list) {
        ItemAdapter adapter = new ItemAdapter(0);
        adapter.host = this;
        adapter.items = list;
        recyclerView.setAdapter(adapter);
    }

    /** Injects the tapped effect's pack; InjectorHelper 4 shows the progress and records it. */
    public void proceedAfterAd() {
        BattleEffect effect = (BattleEffect) pendingAction.getValue();
        if (effect != null) {
            inject(effect.getScript(), new InjectorHelper(this, effect));
        }
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
    }
}
