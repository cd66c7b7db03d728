/*
 * Lists the heroes of the role named in the launching intent's "role" extra, each with skins of
 * SKIN_CATEGORY, inside a layout whose views InjectorHelper holds. A spinner of kinds (an
 * all-kinds entry, then each SkinPackType name) and a search field narrow the list: onItemSelected
 * queries heroList again and reapplies the search text, and a TextChangeWatcher in mode 2 handles
 * typing. The list adapters get adGate as their owner, and adGate also observes the shared
 * viewModel selection that injectSkin reads, injects and clears. One interstitial is preloaded at
 * a time.
 */
package com.raldeno.gfx.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.BaseActivity;
import app.ui.lists.ItemAdapter;

import com.drareren.mlbbdbc.models.Skin;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.raldeno.gfx.R;
import com.raldeno.gfx.tools.FileNames;
import com.raldeno.gfx.tools.SkinStore;

import core.AdUnitIds;
import core.JsonLoader;

import injector.InjectorHelper;

import java.util.ArrayList;
import java.util.List;

import types.SkinPackType;
import viewmodel.MapViewModel;

/**
 * The heroes of one role ("role") with their skins; a skin tap injects it behind an interstitial.
 * The kind choice narrows each hero's skins to one skin type; the search field to hero names.
 */
public class RoleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public static final String TAG = "RoleActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    // The skin category listed after each hero's backup skin.
    public static final int SKIN_CATEGORY = 1;
    public MapViewModel viewModel;
    public ArrayList heroList = new ArrayList();
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public InjectorHelper binding;
    public AdGateObserver adGate;
    public String role;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (MapViewModel) new JsonLoader((ViewModelStoreOwner) this).get(MapViewModel.class);
        View view = getLayoutInflater().inflate(R.layout.activity_role, null, false);
        // The fields are used below by their casts: label as the title, host as the back button,
        // activity as the kind spinner, progressBar as the search field and effect as the list.
        binding = new InjectorHelper((LinearLayout) view, view.findViewById(R.id.title),
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.backButton),
                view.findViewById(R.id.search_icon), view.findViewById(R.id.search_field),
                view.findViewById(R.id.skin_kind));
        setContentView(view);
        role = getIntent().getStringExtra("role");
        ((TextView) binding.label).setText(role);
        ((ImageView) binding.host).setOnClickListener(this);
        // The all-kinds entry sits at position 0, so position n after it names
        // SkinPackType.values()[n - 1].
        ArrayList kinds = new ArrayList();
        kinds.add(getString(R.string.role_all_kinds));
        for (SkinPackType type : SkinPackType.values()) {
            kinds.add(type.getName());
        }
        Spinner spinner = (Spinner) binding.activity;
        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, kinds));
        spinner.setOnItemSelectedListener(this);
        ((AutoCompleteTextView) binding.progressBar).addTextChangedListener(new TextChangeWatcher(this, 2));
        // Created before showHeroes runs, because each adapter takes adGate as its owner.
        adGate = new AdGateObserver(this);
        viewModel.selection.observe(this, adGate);
        heroList = getHeroesMatching(SKIN_CATEGORY, role);
        showHeroes(heroList);
        loadInterstitialAd();
    }

    public void showHeroes(List list) {
        // A fresh adapter on each call replaces the whole list.
        ItemAdapter adapter = new ItemAdapter(1);
        adapter.host = this;
        adapter.owner = adGate;
        adapter.items = list;
        ((RecyclerView) binding.effect).setAdapter(adapter);
    }

    /** Injects the selected skin's pack; a successful injection records it for the history. */
    public void injectSkin() {
        Skin skin = (Skin) viewModel.selection.getValue();
        if (skin != null) {
            // The lambda captures the skin, so the record still happens after the selection is
            // cleared.
            inject(skin.getSkinScript(), new InjectProgress(this, skin.getSkinName(), () -> new SkinStore(this).record(skin)));
            viewModel.clear(null);
        }
    }

    public final void loadInterstitialAd() {
        // At most one load is in flight and one ad is held.
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 4));
    }

    /** The back button. */
    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        finish();
    }

    /** The kind choice: the first entry lists the category's skins, the others only that skin type. */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 lists all of the category's skins; position 2, for example, passes the second
        // SkinPackType name as the filter.
        heroList = position == 0 ? getHeroesMatching(SKIN_CATEGORY, role)
                : getHeroesMatchingFilters(SKIN_CATEGORY, role, (String) parent.getItemAtPosition(position));
        // The current search text is applied again so a kind change keeps the search, while
        // heroList itself stays unsearched.
        showHeroes(FileNames.filterSkins(((AutoCompleteTextView) binding.progressBar).getText().toString(), heroList));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
