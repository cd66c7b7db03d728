package com.raldeno.gfx.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.AdResult;
import binding.CustomMapBinding;
import core.AdUnitIds;
import core.JsonLoader;
import effects.ViewEffects;
import app.inject.RxTaskScheduler;
import injector.InjectorHelper;
import app.settings.LaunchTypeResolver;
import app.callbacks.ObserveCallback;
import androidx.lifecycle.ViewModelStoreOwner;
import app.permissions.BaseActivity;
import app.files.StorageType;
import tasks.UiTask;
import viewmodel.MapViewModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.raldeno.gfx.R;
import com.raldeno.gfx.models.CustomMap;

import java.util.ArrayList;
import java.util.List;

public class CustomMapActivity extends BaseActivity {

    public static final String AD_UNIT_ID = AdUnitIds.get();
    public List maps = new ArrayList();
    public CustomMapBinding binding;
    public MapViewModel viewModel;
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public int mapType;

    public CustomMapActivity() {
        new ArrayList<>();
    }

    public static ArrayList filterMaps(String quality, List maps) {
        ArrayList matches = new ArrayList();
        for (Object map : maps) {
            if (((CustomMap) map).getName().toLowerCase().equals(quality.toLowerCase())) {
                matches.add(map);
            }
        }
        return matches;
    }

    public final void showMaps(List maps) {
        CustomMapBinding views = binding;
        RecyclerView recyclerView = (RecyclerView) views.recyclerView;
        TextView emptyView = (TextView) views.emptyView;
        if (maps == null || maps.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("There's no available map");
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new EffectListAdapter(this, maps, 0));
    }

    public final void launchMap() {
        AdResult selected = (AdResult) viewModel.selection.getValue();
        if (selected != null) {
            RxTaskScheduler scheduler = new RxTaskScheduler(this);
            scheduler.packageName = "com.mobile.legends";
            scheduler.mode = StorageType.fromType(LaunchTypeResolver.getPermissionMode());
            scheduler.listener = new InjectorHelper(this, selected);
            scheduler.schedule(((CustomMap) selected).getUrl());
            viewModel.clear(null);
        }
    }

    public final void loadInterstitialAd() {
        if (adLoading) {
            return;
        }
        if (interstitialAd == null) {
            adLoading = true;

            AdRequest adRequest = new AdRequest.Builder().build();

            Log.d("AdLoad", "Ad loading started.");
            InterstitialAd.load(this, AD_UNIT_ID, adRequest, new AdLoadCallback(this, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (MapViewModel) new JsonLoader((ViewModelStoreOwner) this).get(MapViewModel.class);
        int i = 0;
        View root = getLayoutInflater().inflate(2131492902, null, false);
        int missingId = R.id.backButton;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(root, R.id.chipGroup);
            if (chipGroup != null) {
                missingId = R.id.emptyView;
                TextView emptyView = (TextView) ViewBindings.findChildViewById(root, R.id.emptyView);
                if (emptyView != null) {
                    missingId = R.id.highChip;
                    Chip highChip = (Chip) ViewBindings.findChildViewById(root, R.id.highChip);
                    if (highChip != null) {
                        missingId = R.id.lowChip;
                        Chip lowChip = (Chip) ViewBindings.findChildViewById(root, R.id.lowChip);
                        if (lowChip != null) {
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                                if (title != null) {
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    this.binding = new CustomMapBinding(rootLayout, backButton, chipGroup, emptyView, highChip, lowChip, recyclerView, title);
                                    setContentView(rootLayout);
                                    runOnUiThread(new UiTask(this, 17));
                                    int type = getIntent().getIntExtra("type", 0);
                                    this.mapType = type;
                                    if (type == 0) {
                                        ((TextView) this.binding.title).setText("Imperial Sanctuary");
                                    } else {
                                        ((TextView) this.binding.title).setText("Sanctum Island");
                                    }
                                    this.binding.lowChip.setTag("low");
                                    this.binding.highChip.setTag("high");
                                    while (i < ((ChipGroup) this.binding.chipGroup).getChildCount()) {
                                        ViewEffects.apply(((ChipGroup) this.binding.chipGroup).getChildAt(i)).start();
                                        i++;
                                    }
                                    showMaps(this.maps);
                                    ((TextView) this.binding.emptyView).setText("Fetching maps...");
                                    new JsonLoader(this).load("https://assets.example/zen/data/".concat(mapType == 0 ? "imperial_sanctuary.json" : "sanctum_island.json"), "custom_maps", new CustomMapLoadCallback(this));
                                    this.binding.lowChip.setOnClickListener(new CustomMapClickListener(this, 0));
                                    this.binding.highChip.setOnClickListener(new CustomMapClickListener(this, 0));
                                    this.binding.backButton.setOnClickListener(new CustomMapClickListener(this, 1));
                                    viewModel.selection.observe(this, new ObserveCallback(this, 16));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
