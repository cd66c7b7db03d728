/*
 * Drives the main screen. onCreate binds the drawer layout, wires the menu items to click
 * listeners, fills the horizontal card, role and skin lists, asks the loader for cards.json and
 * notice.json, loads both ads and starts the peer SDK. Loaded data comes back through onResult by
 * tag: the cards refill the shared cards list in place, and the notice starts a dialog chain that
 * DialogState steps through the note and the ad prompt. loadMoreSkins copies skins page by page
 * from newestSkins into skinAdapter, once at start and then on each scroll. A skin selection in
 * viewModel passes through SkinGate to the interstitial or straight to proceedAfterAd, which
 * injects it.
 */
package com.raldeno.gfx.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.MultiStepFunction;
import app.permissions.BaseActivity;
import app.permissions.PermissionDialog;
import app.settings.LaunchTypeResolver;

import bindings.ActivityController;

import com.drareren.mlbbdbc.models.Skin;
import com.fendadex.FendaDex;
import com.fendadex.data.Environment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.raldeno.gfx.R;
import com.raldeno.gfx.dialogs.UnskippableDialog;
import com.raldeno.gfx.tools.AssetCache;
import com.raldeno.gfx.tools.SkinStore;

import core.AdUnitIds;
import core.JsonLoader;



import network.LoadListener;

import org.apache.commons.io.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import viewmodel.MapViewModel;

/**
 * The main screen: effect cards, role icons, the newest skins, the drawer and its menu. The cards
 * and the notice come from the data server; the newest skins are paged in as the list nears its
 * end; a skin card's tap goes through the ad gate (SkinGate) to the injection.
 */
public class MainActivity extends BaseActivity implements LoadListener {
    public static final String TAG = "MainActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    // The ads SDK's published test unit for banners.
    public static final String BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    // The app's partner key for the peer SDK (sdk_key_public).
    public static final String SDK_KEY = "partner-demo-key";
    /**
     * Both JSON requests in onCreate are built from this folder.
     */
    public static final String DATA_URL = "https://assets.example/zen/data/";
    /**
     * At most this many skins per append; with 25 skins the pages cover 0–10, 10–20 and 20–25.
     */
    public static final int PAGE_SIZE = 10;
    // A page is appended once the last visible skin is within this many of the list's end.
    public static final int PAGE_THRESHOLD = 2;
    // The interstitial shows on every third menu tap.
    public static final int CLICKS_PER_AD = 3;
    public final Intent shareIntent = new Intent();
    /**
     * These helpers are inner classes, so they read and write this activity's fields directly.
     */
    public final ClickTracker clickTracker = new ClickTracker();
    public final AdHelper adHelper = new AdHelper();
    public final DialogState dialogState = new DialogState();
    public final Analytics analytics = new Analytics();
    /**
     * The card adapter keeps this same list, so onResult refills it in place instead of replacing
     * it.
     */
    public final ArrayList cards = new ArrayList();
    /**
     * The full source list; skinAdapter.skins holds the part shown so far.
     */
    public List newestSkins = new ArrayList();
    /**
     * Starts empty so showNote can read it even before a notice arrives.
     */
    public Map notice = new HashMap();
    public MainBinding binding;
    public MapViewModel viewModel;
    public SkinAdapter skinAdapter;
    /**
     * True while a page append is pending; loadMoreSkins does nothing while it is set.
     */
    public boolean loading;
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public AdView adView;
    /**
     * Created in onCreate and stopped in onStop only when the activity is finishing.
     */
    public FendaDex sdk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.drawer));
        viewModel = (MapViewModel) new JsonLoader((ViewModelStoreOwner) this).get(MapViewModel.class);
        ((DrawerLayout) binding.root).addDrawerListener(new DrawerListener(this));
        // Drawer items go to MenuClickListener and the other buttons to MainMenuClickListener; the
        // number picks the action inside each.
        binding.toolbar.setNavigationOnClickListener(new MainMenuClickListener(this, 4));
        findViewById(R.id.settings_item).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.history_item).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.fix_item).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.share_item).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.facebook_item).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.youtube_item).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.upgrade_button).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.maps_button).setOnClickListener(new MainMenuClickListener(this, 3));
        findViewById(R.id.game_button).setOnClickListener(new MainMenuClickListener(this, 5));

        binding.cards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds the cards list itself, which stays empty until cards.json arrives.
        binding.cards.setAdapter(new ActivityCardAdapter(this, cards, 0));
        binding.roles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Roles are computed once, from the cached hero details.
        binding.roles.setAdapter(new ActivityCardAdapter(this, getRoles(), 1));
        skinAdapter = new SkinAdapter(this);
        // The cached skins are copied into a new list before MultiStepFunction(3) works on them.
        newestSkins = (List) new MultiStepFunction(3).apply(new ArrayList(AssetCache.getInstance().getSkins()));
        binding.skins.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.skins.setAdapter(skinAdapter);
        binding.skins.addOnScrollListener(new SkinPager());
        // The first page loads at once, because with nothing shown yet the visibility check is
        // skipped.
        loadMoreSkins();
        viewModel.selection.observe(this, new SkinGate());

        JsonLoader loader = new JsonLoader(this);
        // The tag given here is what onResult branches on; any tag other than "cards" is read as
        // the notice.
        loader.load(DATA_URL + "cards.json", "cards", this);
        loader.load(DATA_URL + "notice.json", "notice", this);
        loadInterstitialAd();
        loadBannerAd();
        String server = System.getProperty("gfx.server");
        // The gfx.server system property, if set and not empty, selects a custom environment;
        // otherwise production is used.
        Environment environment = server == null || server.isEmpty() ? Environment.production() : Environment.custom(server);
        sdk = FendaDex.create(getApplicationContext(), SDK_KEY, true, environment, false);
        sdk.start(new SdkStartLogger());
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop that only sends the screen to the background keeps the SDK running.
        if (isFinishing()) {
            sdk.stop();
        }
    }

    /** One icon per role named in the heroes' "sortlabel", in name order. */
    public final ArrayList getRoles() {
        // The TreeSet sorts the labels and drops duplicates, so a label shared by several heroes,
        // such as "Mage", gives one role, and "Fighter" comes before "Mage".
        TreeSet names = new TreeSet();
        for (Object details : AssetCache.getInstance().getHeroDetails().values()) {
            Object labels = ((Map) details).get("sortlabel");
            // Heroes whose "sortlabel" is missing or not a list add no roles.
            if (labels instanceof List) {
                for (Object label : (List) labels) {
                    // Only labels accepted by PredicateFilter(0) become roles.
                    if (new PredicateFilter(0).test(label)) {
                        names.add(label);
                    }
                }
            }
        }
        ArrayList roles = new ArrayList();
        for (Object name : names) {
            HashMap role = new HashMap();
            role.put("name", name);
            // the role's own icon (drawable role_<name>), or the plain one for a role without one
            int icon = getResources().getIdentifier("role_" + name.toString().toLowerCase(Locale.ROOT), "drawable", getPackageName());
            role.put("icon", icon != 0 ? icon : R.drawable.ic_role);
            roles.add(role);
        }
        return roles;
    }

    /** Appends the next page of newest skins once the list's end comes near. */
    public final void loadMoreSkins() {
        // The count already shown, which is also the index of the next skin to append.
        int from = skinAdapter.skins.size();
        // Nothing to do while an append is pending or once every skin is shown.
        if (loading || from >= newestSkins.size()) {
            return;
        }
        int last = ((LinearLayoutManager) binding.skins.getLayoutManager()).findLastVisibleItemPosition();
        // With 10 shown and PAGE_THRESHOLD 2, this returns while last + 2 < 9, so the next page
        // loads once item 7 is visible. A from of 0 skips the check, since an empty list has no
        // visible item.
        if (from > 0 && last + PAGE_THRESHOLD < from - 1) {
            return;
        }
        loading = true;
        // The append covers from up to from + PAGE_SIZE, capped at the list size (for example 20
        // to 25 out of 25), and is posted to run after the current scroll callback returns.
        binding.skins.post(new ListAppendTask(new ActivityController(binding.skins, newestSkins, this),
                newestSkins, from, Math.min(from + PAGE_SIZE, newestSkins.size())));
    }

    @Override
    public void onResult(String tag, String body) {
        try {
            if (tag.equals("cards")) {
                cards.clear();
                // Cleared first so a repeated load replaces the cards instead of adding to them;
                // each card is parsed as a map.
                cards.addAll(new Gson().fromJson(body, TypeToken.getParameterized(ArrayList.class, HashMap.class).getType()));
                binding.cards.getAdapter().notifyDataSetChanged();
            } else {
                showNotice(body);
            }
        } catch (JsonParseException e) {
            // Parse errors in either body are shown to the user as a message with the exception's
            // text.
            onFailure(e.toString());
        }
    }

    @Override
    public void onFailure(String message) {
        LaunchTypeResolver.showMessage(this, message);
    }

    /** The served notice, owned through DialogHost: its dismissal steps the start-up dialogs. */
    public final void showNotice(String body) {
        // A body of JSON null gives null here, which is handled next like an empty object.
        notice = new Gson().fromJson(body, HashMap.class);
        if (notice == null || notice.isEmpty()) {
            // Reset to an empty map so showNote's lookup stays valid; with no notice the dialog
            // chain never starts.
            notice = new HashMap();
            return;
        }
        UnskippableDialog dialog = new UnskippableDialog();
        Bundle arguments = new Bundle();
        arguments.putString("data", body);
        dialog.setArguments(arguments);
        dialog.owner = new DialogHost(this);
        dialog.show(getSupportFragmentManager(), "notice");
    }

    /** The notice's note with its two links (LinkClickListener). */
    public final void showNote() {
        PermissionDialog dialog = new PermissionDialog(this);
        Object note = notice.get("note");
        dialog.title = "Note";
        // A notice without "note" shows an empty message.
        dialog.message = note == null ? "" : note.toString();
        dialog.positiveText = "Read more";
        dialog.positiveListener = new LinkClickListener(this, notice, 1);
        dialog.negativeText = "Wrong path?";
        dialog.negativeListener = new LinkClickListener(this, notice, 0);
        // Any way the note closes reaches DismissListener 0, not only its two buttons.
        dialog.setOnDismissListener(new DismissListener(this, 0));
        dialog.show();
    }

    /** Asks to watch an ad (AdClickListener). */
    public final void showAdPrompt() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = "Support us";
        dialog.message = "Watch a short ad to support the app?";
        dialog.positiveText = "Watch";
        dialog.positiveListener = new AdClickListener(this, dialog, 0);
        dialog.negativeText = "Later";
        dialog.negativeListener = new AdClickListener(this, dialog, 1);
        // The same holds for the ad prompt, through DismissListener 1.
        dialog.setOnDismissListener(new DismissListener(this, 1));
        dialog.show();
    }

    public void showSettings() {
        showPermissionOptionsDialog();
    }

    public void openMenu() {
        ((DrawerLayout) binding.root).openDrawer(GravityCompat.START);
    }

    /** Clears the downloaded packs and the cached lists, then starts over from StartActivity. */
    public void fixBugs() {
        // deleteQuietly throws neither on a missing folder nor on a failed delete.
        FileUtils.deleteQuietly(getExternalFilesDir("script"));
        AssetCache.clear();
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), StartActivity.class);
        startActivity(intent);
        // Finished so that back does not return to the old screen state.
        finish();
    }

    /** Injects the selected skin, if any (after the interstitial, or at once without one). */
    public void proceedAfterAd() {
        // Null when the selection was already cleared.
        Skin skin = (Skin) viewModel.selection.getValue();
        if (skin == null) {
            return;
        }
        // The onSuccess lambda captures the skin, so the record after a successful injection
        // survives the selection being cleared right after.
        inject(skin.getSkinScript(), new InjectProgress(this, skin.getSkinName(), () -> new SkinStore(this).record(skin)));
        viewModel.clear(null);
    }

    public void loadBannerAd() {
        // The banner view is made and attached once; later calls only request a new ad.
        if (adView == null) {
            adView = new AdView(this);
            adView.setAdUnitId(BANNER_UNIT_ID);
            adView.setAdSize(AdSize.BANNER);
            binding.banner.addView(adView);
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    public final void loadInterstitialAd() {
        // At most one load is in flight and one ad is held.
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
    }

    /** The views the screen uses; the drawer moves the coordinator. */
    public static final class MainBinding {
        public final View root;
        public final View coordinator;
        public final MaterialToolbar toolbar;
        public final RecyclerView cards;
        public final RecyclerView roles;
        public final RecyclerView skins;
        public final FrameLayout banner;

        public MainBinding(View root) {
            this.root = root;
            // All views are looked up once, at construction, under root, which is the drawer view
            // passed in by onCreate.
            this.coordinator = root.findViewById(R.id.coordinator);
            this.toolbar = root.findViewById(R.id.toolbar);
            this.cards = root.findViewById(R.id.cards_list);
            this.roles = root.findViewById(R.id.roles_list);
            this.skins = root.findViewById(R.id.skins_list);
            this.banner = root.findViewById(R.id.banner);
        }
    }

    /** Asks for the next page of skins as the list scrolls. */
    public final class SkinPager extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Called on every scroll event; the checks inside loadMoreSkins keep it from appending
            // twice.
            loadMoreSkins();
        }
    }

    /** The ad gate of a tapped skin: with storage access the ad, then the injection; else the access request. */
    public final class SkinGate implements Observer {
        @Override
        public void onChanged(Object selected) {
            // Clearing the selection notifies again with null, which has to be ignored.
            if (selected == null) {
                return;
            }
            if (hasStoragePermission()) {
                // With an ad loaded, only the ad shows here, and the selection stays set for
                // proceedAfterAd.
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    // Without an ad, the skin is injected at once and a new ad is requested for
                    // the next tap.
                    proceedAfterAd();
                    loadInterstitialAd();
                }
                return;
            }
            // Without access the selection is dropped, so the skin has to be tapped again after
            // granting.
            viewModel.clear(null);
            requestStoragePermission();
        }
    }

    /** Counts menu taps; every few taps the interstitial shows. */
    public final class ClickTracker {
        public int clicks;

        public void track() {
            clicks++;
            // Taps 1 and 2 do nothing, tap 3 shows the ad, then taps 6, 9 and so on.
            if (clicks % CLICKS_PER_AD == 0) {
                adHelper.show();
            }
        }
    }

    /** Shows the interstitial when one is loaded, else asks for one. */
    public final class AdHelper {
        public void show() {
            // When no ad is ready, the tap only starts a load.
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity.this);
            } else {
                loadInterstitialAd();
            }
        }
    }

    /** Steps the start-up dialogs: 1 notice closed → the note, 2 note closed → the ad prompt, 3 ad prompt closed. */
    public final class DialogState {
        public int state;

        public void update(int state) {
            // The state is stored before acting; 3 or any other value is only stored.
            this.state = state;
            switch (state) {
                case 1:
                    showNote();
                    return;
                case 2:
                    showAdPrompt();
                    return;
                default:
                    return;
            }
        }
    }

    /** What the ad prompt reported; its "Later" reports null. */
    public final class Analytics {
        public Object answer;

        public void report(Object answer) {
            // Each report overwrites the previous answer.
            this.answer = answer;
        }
    }
}
