/*
 * Base screen for the app. It registers a folder-picker launcher and a Shizuku permission listener
 * on create, removes the listener on destroy, and offers helpers that read heroes, skins and
 * effects from the AssetCache singleton. Storage access follows the mode kept by
 * LaunchTypeResolver: modes 0 and 1 use a document tree granted through the picker, and mode 2
 * uses Shizuku. hasStoragePermission, requestStoragePermission and inject each read that mode anew
 * on every call. The permission dialogs hand their buttons to StorageSetupClickListener and
 * CancelListener, whose kinds decide what a tap does.
 */
package app.permissions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ObserveCallback;
import app.crashlytics.tasks.SortComparator;
import app.files.StorageType;
import androidx.core.app.ActivityCompat;
import app.settings.LaunchTypeResolver;
import app.storage.ExternalStorageHelper;
import app.ui.lists.CancelListener;
import app.ui.lists.OptionAdapter;
import app.ui.options.PermissionOption;
import app.viewmodels.AppViewModel;

import com.drareren.mlbbdbc.models.HeroResponse;
import com.drareren.mlbbdbc.models.Skin;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raldeno.gfx.tools.AssetCache;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rikka.shizuku.Shizuku;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One listener per screen, created with the screen, so the same instance is added in onCreate
     * and removed in onDestroy. A different instance would not be found by the remove call.
     */
    public final ShizukuPermissionListener shizukuListener = new ShizukuPermissionListener(this);

    /**
     * Looks up a hero's entry by the decimal string of its id, because the cache map is keyed by
     * strings. A hero missing from the map yields a fresh empty map rather than null.
     */
    public static Map getHeroDetails(int heroId) {
        Map heroDetails = AssetCache.getInstance().getHeroDetails();
        if (heroDetails.containsKey(String.valueOf(heroId))) {
            return (Map) heroDetails.get(String.valueOf(heroId));
        }
        return new HashMap();
    }

    /**
     * Filters the cached effects with SkinTypePredicate and sorts them by the key that
     * MultiStepFunction kind 1 extracts; reversed() puts the largest key first. An empty cache
     * returns a new empty list.
     */
    public static List getEffectsOfType(int effectType) {
        List items = AssetCache.getInstance().getEffects();
        if (items.isEmpty()) {
            return new ArrayList();
        }
        return (List) items.stream().filter(new SkinTypePredicate(effectType, 2))
                .sorted(Comparator.comparing(new MultiStepFunction(1)).reversed())
                .collect(Collectors.toList());
    }

    /**
     * Linear scan that returns the first hero with the id. A null or empty cache, or no match,
     * gives null, so callers must check for it.
     */
    public static HeroResponse.Hero getHeroById(int heroId) {
        List<HeroResponse.Hero> heroes = AssetCache.getInstance().getHeroes();
        if (heroes != null && !heroes.isEmpty()) {
            for (HeroResponse.Hero hero : heroes) {
                if (hero.getId() == heroId) {
                    return hero;
                }
            }
        }
        return null;
    }

    /**
     * Collects the cached skins of one hero and sorts them by skin id through SortComparator kind
     * 7, which takes its default branch. Skins with ids 12 and 3 come back as 3, 12. The result is
     * always a new list, empty if none match.
     */
    public static ArrayList getSkinsByHeroId(int heroId) {
        ArrayList<Skin> filteredSkins = new ArrayList<>();
        List<Skin> skins = AssetCache.getInstance().getSkins();
        if (skins.isEmpty()) {
            return new ArrayList();
        }
        for (Skin skin : skins) {
            if (skin.getHeroId() == heroId) {
                filteredSkins.add(skin);
            }
        }
        if (!filteredSkins.isEmpty()) {
            filteredSkins.sort(new SortComparator(7));
        }
        return filteredSkins;
    }

    public ActivityResultLauncher permissionLauncher;
    public WeakReference activityRef;

    public final void requestStoragePermission() {
        int launchType = LaunchTypeResolver.getPermissionMode();
        Uri.parse(ExternalStorageHelper.getExternalFilesDir(
                StorageType.fromType(launchType),
                "com.mobile.legends"
        ));
        // Only modes 0 and 1 take the else branch with the folder dialog. Mode 2 goes through
        // Shizuku, and any other stored value does nothing.
        if (launchType != 0 && launchType != 1) {
            if (launchType == 2) {
                // Each Shizuku state gets its own outcome: not installed and not running show a
                // message, and running without permission starts a request with code 1000. When
                // the binder is up and permission is granted, nothing happens.
                if (!LaunchTypeResolver.isShizukuInstalled(this)) {
                    LaunchTypeResolver.showMessage(this, "Shizuku is not installed");
                } else if (!Shizuku.pingBinder() || Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
                    if (Shizuku.pingBinder()) {
                        // Shizuku before version 11 grants access through an ordinary runtime
                        // permission, so that request goes through ActivityCompat. Newer versions
                        // use Shizuku's own request, whose answer reaches shizukuListener.
                        if (Shizuku.isPreV11()) {
                            ActivityCompat.requestPermissions(this, new String[]{"moe.shizuku.manager.permission.API_V23"}, 1000);
                        } else {
                            Shizuku.requestPermission(1000);
                        }
                    } else {
                        LaunchTypeResolver.showMessage(this, "Shizuku is not running");
                    }
                }
            }
        } else {
            final PermissionDialog dialog = new PermissionDialog(this);
            dialog.title = "Permission required";
            dialog.message = "This app needs to access the <font color='#ff9800'>Internal storage/</font><font color='#ff9800'>Android/data/com.mobile.legends/files</font> folder to perform a specific task. Please grant the necessary permission to continue. Click \"Use this folder\" on the next screen.";
            StorageSetupClickListener allowListener = new StorageSetupClickListener(this, dialog, 1);
            dialog.positiveText = "Allow";
            dialog.positiveListener = allowListener;
            CancelListener cancelListener = new CancelListener(dialog, 1);
            dialog.negativeText = "Cancel";
            dialog.negativeListener = cancelListener;
            dialog.show();
        }
    }

    /**
     * Lets the user pick one of three storage modes. Each option is checked when it equals the
     * stored mode, so exactly one is checked for modes 0 to 2 and none is checked for any other
     * value.
     */
    public final void showPermissionOptionsDialog() {
        final PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = "Permission required";
        dialog.message = "This app may not work correctly without the requested permission. Please choose one of the three options below to access the permission.";

        RecyclerView recyclerView = new RecyclerView(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final OptionAdapter adapter = new OptionAdapter();

        // The adapter starts with an empty list, so the diff below has a previous state to compare
        // with.
        adapter.options = new ArrayList();
        ArrayList<PermissionOption> items = new ArrayList();
        items.add(new PermissionOption(
                "Default Permission",
                "Use this when setting up GameTweak for the first time; this permission is suitable for most users.",
                LaunchTypeResolver.getPermissionMode() == 0
        ));
        items.add(new PermissionOption(
                "New Permission",
                "Use this if the default permission isn't working for you.",
                LaunchTypeResolver.getPermissionMode() == 1
        ));
        items.add(new PermissionOption(
                "Shizuku Permission",
                "Use this option if neither the default permission nor the new permission works for you.\n\nAdvantages:\nFast inject process.\n\nRequirements:\nYou must be connected to a Wi-Fi network.",
                LaunchTypeResolver.getPermissionMode() == 2
        ));

        recyclerView.setAdapter(adapter);
        // The swap must come before the diff: the adapter already holds the new options when
        // DiffUtil dispatches its updates, so each change is drawn from the new list.
        ArrayList oldItems = adapter.options;
        adapter.options = items;
        DiffUtil.calculateDiff(new ListDiffCallback(items, oldItems, 0)).dispatchUpdatesTo(adapter);

        // The recycler becomes the dialog's custom view. ALLOW goes to StorageSetupClickListener
        // kind 0 and Later goes to CancelListener kind 2.
        dialog.customView = recyclerView;
        dialog.positiveListener = new StorageSetupClickListener(this, dialog, 0);
        dialog.positiveText = "ALLOW";

        CancelListener cancelListener = new CancelListener(dialog, 2);
        dialog.negativeText = "Later";
        dialog.negativeListener = cancelListener;
        dialog.show();
    }

    /**
     * Sorts the cached hero list itself in place by the key that MultiStepFunction kind 0
     * extracts, so every later reader of the cache sees this order. BackupSkinCollector then adds
     * to results the maps it builds for the given role and category.
     */
    public final ArrayList getHeroesMatching(int category, String role) {
        ArrayList<Map> results = new ArrayList<>();
        List heroes = AssetCache.getInstance().getHeroes();
        if (heroes == null || heroes.isEmpty()) {
            return new ArrayList();
        }
        heroes.sort(Comparator.comparing(new MultiStepFunction(0)));
        heroes.forEach(new BackupSkinCollector(this, role, category, results));
        return results;
    }

    /**
     * Works like getHeroesMatching, but FilteredBackupSkinCollector also receives the search
     * query. A null or empty cache returns a new empty list.
     */
    public final ArrayList getHeroesMatchingFilters(int category, String role, String query) {
        ArrayList<Map> results = new ArrayList<>();
        List heroes = AssetCache.getInstance().getHeroes();
        if (heroes == null || heroes.isEmpty()) {
            return new ArrayList();
        }
        heroes.sort(Comparator.comparing(new MultiStepFunction(0)));
        heroes.forEach(new FilteredBackupSkinCollector(this, role, category, query, results));
        return results;
    }

    /**
     * Sorts the cache the same way, keeps the heroes that SortLabelMatcher accepts for the role,
     * and lets HeroUpgradeCollector fill results. Apart from the sort, the stream filter leaves
     * the cached list unchanged.
     */
    public final ArrayList getUpgradeHeroesByRole(String role) {
        ArrayList<Map> results = new ArrayList<>();
        List heroes = AssetCache.getInstance().getHeroes();
        if (heroes != null && !heroes.isEmpty()) {
            heroes.sort(Comparator.comparing(new MultiStepFunction(0)));
            heroes.stream().filter(new SortLabelMatcher(this, role)).forEach(new HeroUpgradeCollector(this, results));
            return results;
        }
        return new ArrayList();
    }

    /**
     * Checks the access that the stored mode depends on without asking for it;
     * requestStoragePermission is the call that asks.
     */
    public final boolean hasStoragePermission() {
        int mode = LaunchTypeResolver.getPermissionMode();
        // modes 0 and 1 need readable access to the granted folder, mode 2 needs a granted Shizuku binder
        if (mode == 0) {
            // Mode 0 checks the tree form of the folder URI. A grant counts only if the provider
            // also reports the folder readable and a directory, so a folder that is gone reads as
            // no access.
            DocumentFile folder = DocumentFile.fromTreeUri(this, Uri.parse(ExternalStorageHelper.getExternalFilesDir(StorageType.fromType(0), "com.mobile.legends")));
            return checkCallingOrSelfUriPermission(folder.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED
                    && folder.canRead()
                    && folder.isDirectory();
        }
        if (mode != 1) {
            if (mode != 2) {
                // Stored modes other than 0, 1 and 2 always report no access.
                return false;
            }
            return LaunchTypeResolver.isShizukuInstalled(this) && Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
        }
        // Mode 1 runs the same three checks on the URI form that is addressed at the folder
        // document.
        DocumentFile folder = DocumentFile.fromTreeUri(this, Uri.parse(ExternalStorageHelper.getExternalFilesDir(StorageType.fromType(1), "com.mobile.legends")));
        return checkCallingOrSelfUriPermission(folder.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED
                && folder.canRead()
                && folder.isDirectory();
    }

    /** Injects the pack at url into the game's folder, reached the way the chosen mode says. */
    public final void inject(String url, app.inject.Callback listener) {
        // A fresh scheduler for each call, so two injections never share a listener, package or
        // mode. The mode is read now, so a later change affects only later injections.
        app.inject.RxTaskScheduler scheduler = new app.inject.RxTaskScheduler(this);
        scheduler.packageName = "com.mobile.legends";
        scheduler.mode = StorageType.fromType(LaunchTypeResolver.getPermissionMode());
        scheduler.listener = listener;
        scheduler.schedule(url);
    }

    public final void openApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher screen, and the user is then sent to its store page instead.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);

        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            try {
                // The market scheme opens the store app. When no app handles it,
                // ActivityNotFoundException falls back to the same page in a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName))));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
            }
        }
    }

    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK opens the view in its own task. Any failure, such as no app for the URL, is
            // caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The transition is set right after finish so the closing screen uses the app's own
        // animations.
        overridePendingTransition(2130772012, 2130772015);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is laid out edge to edge from the start. The
        // layouts must then handle system bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        AppViewModel viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        // The weak reference lets holders reach the screen without keeping it alive, and onDestroy
        // clears it.
        this.activityRef = new WeakReference(this);
        FirebaseApp.initializeApp(this);
        // turn on Crashlytics data collection and keep the stored flag in sync
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Added here and removed in onDestroy. The pair must stay matched, or Shizuku keeps a
        // reference to a destroyed screen.
        Shizuku.addRequestPermissionResultListener(this.shizukuListener);
        // registerForActivityResult must run before the screen is started, which is why it is
        // called in onCreate. The launcher's results go to ObserveCallback kind 7, which persists
        // the picked tree.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ObserveCallback(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Cleared first, so anything holding activityRef sees null once the screen is going away.
        this.activityRef.clear();
        Shizuku.removeRequestPermissionResultListener(this.shizukuListener);
        super.onDestroy();
    }
}
