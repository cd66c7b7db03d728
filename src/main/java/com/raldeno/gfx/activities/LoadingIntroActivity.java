/*
 * Lists the loading intros and puts each action behind an interstitial. A pick posted to
 * effectSelector reaches onIntroSelected, which asks for storage access, shows the loaded ad, or
 * goes straight to proceedAfterAd. proceedAfterAd serves both flows: a pending selection means an
 * intro injection, and no selection means the ad came from the video prompt, so it plays
 * videoEffect. At most one interstitial is held or loading at a time, and a new one is requested
 * after the direct path runs.
 */
package com.raldeno.gfx.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.ActionClickListener;
import app.permissions.BaseActivity;
import app.permissions.PermissionDialog;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.raldeno.gfx.R;

import core.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The loading intros: a list to inject from, and a preview video for each.
 */
public class LoadingIntroActivity extends BaseActivity {
    public static final String TAG = "LoadingIntroActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    /** The data server's folder of the intros' preview videos. */
    public static final String VIDEO_URL = "https://assets.example/zen/video/";
    /**
     * Holds the intro picked in the list; null means nothing is pending, which proceedAfterAd
     * reads as the video path.
     */
    public final MutableLiveData effectSelector = new MutableLiveData();
    public List intros = new ArrayList();
    /**
     * Set by showAdPrompt and cleared by openVideo.
     */
    public BattleEffect videoEffect;
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_intro);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(this, 4));
        // The loading intros are the effects of type -1.
        intros = getEffectsOfType(-1);
        showIntros(intros);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextChangeWatcher(this, 1));
        effectSelector.observe(this, this::onIntroSelected);
        loadInterstitialAd();
    }

    /** A selected intro is injected after the interstitial, or at once while none is loaded; without access it asks for it. */
    public final void onIntroSelected(Object intro) {
        // Clearing effectSelector notifies this observer again with null, so null has to return
        // here.
        if (intro == null) {
            return;
        }
        if (!hasStoragePermission()) {
            // The selection is dropped, so the intro has to be tapped again once access is
            // granted.
            effectSelector.setValue(null);
            requestStoragePermission();
        } else if (interstitialAd != null) {
            // The selection stays set while the ad shows, so proceedAfterAd can still find it.
            interstitialAd.show(this);
        } else {
            proceedAfterAd();
            loadInterstitialAd();
        }
    }

    public void showIntros(List list) {
        recyclerView.setAdapter(new EffectListAdapter(this, list, 1));
    }

    /** After "Play": the video follows an ad (DialogClickListener 0) or is dropped (1). */
    public void showAdPrompt(BattleEffect effect) {
        this.videoEffect = effect;
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = "Watch video";
        dialog.message = "Watch a short ad to see the video of " + effect.getName() + "?";
        dialog.positiveText = "Watch";
        dialog.positiveListener = new DialogClickListener(this, dialog, 0);
        dialog.negativeText = "Cancel";
        dialog.negativeListener = new DialogClickListener(this, dialog, 1);
        dialog.show();
    }

    /**
     * The intro's preview video: the file of the video folder named as the intro's pack, e.g.
     * .../zen/packs/intro_dawn.zip plays .../zen/video/intro_dawn.mp4.
     */
    public static String previewUrl(BattleEffect intro) {
        // A script with no '/' is taken whole, since lastIndexOf gives -1 and the +1 makes the
        // start 0.
        String pack = intro.getScript().substring(intro.getScript().lastIndexOf('/') + 1);
        return VIDEO_URL + pack.substring(0, pack.lastIndexOf('.')) + ".mp4";
    }

    public void openVideo() {
        Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
        intent.putExtra("url", previewUrl(videoEffect));
        // Cleared before leaving so the prompt's effect is used once.
        videoEffect = null;
        startActivity(intent);
        overridePendingTransition(2130772013, 2130772014);
    }

    /** After the ad: injects the selected intro, or else opens the video the prompt asked for. */
    public void proceedAfterAd() {
        BattleEffect intro = (BattleEffect) effectSelector.getValue();
        if (intro == null) {
            openVideo();
            return;
        }
        // Cleared before injecting, so the observer is notified with null and does nothing.
        effectSelector.setValue(null);
        // A null onSuccess means intro injections leave no record.
        inject(intro.getScript(), new InjectProgress(this, intro.getName(), null));
    }

    public final void loadAd() {
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        // Skips while a load is in flight or an ad is already held, so repeated calls never stack
        // requests.
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 2));
    }
}
