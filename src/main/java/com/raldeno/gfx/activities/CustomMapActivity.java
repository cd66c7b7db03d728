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
import app.permissions.PermissionActivity2;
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

public class CustomMapActivity extends PermissionActivity2 {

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

    public static ArrayList filterMaps(String str, List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((CustomMap) obj).getName().toLowerCase().equals(str.toLowerCase())) {
                arrayList.add((CustomMap) obj);
            }
        }
        return arrayList;
    }

    public final void showMaps(List list) {
        CustomMapBinding treatmentBinding = binding;
        RecyclerView recyclerView = (RecyclerView) treatmentBinding.recyclerView;
        TextView textView = (TextView) treatmentBinding.emptyView;
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(8);
            textView.setVisibility(0);
            textView.setText("There's no available map");
            return;
        }
        textView.setVisibility(8);
        recyclerView.setVisibility(0);
        recyclerView.setAdapter(new EffectListAdapter(this, list, 0));
    }

    public final void launchMap() {
        AdResult result = (AdResult) viewModel.selection.getValue();
        if (result != null) {
            RxTaskScheduler rxTaskScheduler = new RxTaskScheduler(this);
            rxTaskScheduler.tag = "com.mobile.legends";
            rxTaskScheduler.mode = StorageType.fromType(LaunchTypeResolver.resolve());
            rxTaskScheduler.listener = new InjectorHelper(this, result);
            rxTaskScheduler.schedule(((CustomMap) result).getUrl());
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel = (MapViewModel) new JsonLoader((ViewModelStoreOwner) this).get(MapViewModel.class);
        int i = 0;
        View inflate = getLayoutInflater().inflate(2131492902, null, false);
        int i2 = R.id.backButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (imageView != null) {
            i2 = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.chipGroup);
            if (chipGroup != null) {
                i2 = R.id.emptyView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.emptyView);
                if (textView != null) {
                    i2 = R.id.highChip;
                    Chip chip = (Chip) ViewBindings.findChildViewById(inflate, R.id.highChip);
                    if (chip != null) {
                        i2 = R.id.lowChip;
                        Chip chip2 = (Chip) ViewBindings.findChildViewById(inflate, R.id.lowChip);
                        if (chip2 != null) {
                            i2 = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                i2 = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                if (textView2 != null) {
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    this.binding = new CustomMapBinding(linearLayout, imageView, chipGroup, textView, chip, chip2, recyclerView, textView2);
                                    setContentView(linearLayout);
                                    runOnUiThread(new UiTask(this, 17));
                                    int intExtra = getIntent().getIntExtra("type", 0);
                                    this.mapType = intExtra;
                                    if (intExtra == 0) {
                                        ((TextView) this.binding.title).setText("Imperial Sanctuary");
                                    } else {
                                        ((TextView) this.binding.title).setText("Sanctum Island");
                                    }
                                    ((Chip) this.binding.lowChip).setTag("low");
                                    ((Chip) this.binding.highChip).setTag("high");
                                    while (i < ((ChipGroup) this.binding.chipGroup).getChildCount()) {
                                        ViewEffects.apply(((ChipGroup) this.binding.chipGroup).getChildAt(i)).start();
                                        i++;
                                    }
                                    showMaps(this.maps);
                                    ((TextView) this.binding.emptyView).setText("Fetching maps...");
                                    new JsonLoader(this).load("https://assets.example/zen/data/".concat(mapType == 0 ? "imperial_sanctuary.json" : "sanctum_island.json"), "custom_maps", new CustomMapLoadCallback(this));
                                    ((Chip) this.binding.lowChip).setOnClickListener(new CustomMapClickListener(this, 0));
                                    ((Chip) this.binding.highChip).setOnClickListener(new CustomMapClickListener(this, 0));
                                    ((ImageView) this.binding.backButton).setOnClickListener(new CustomMapClickListener(this, 1));
                                    viewModel.selection.observe(this, new ObserveCallback(this, 16));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
