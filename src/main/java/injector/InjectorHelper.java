/*
 * Gets its meaning from the constructor used, which is recorded in kind, and reuses its six Object
 * fields for different data per kind. Kinds 4 and 5 drive a non-cancelable progress dialog through
 * onStart, onFetchProgress, onProgress and onResult, and kind 4 also records the effect in a
 * stored history list. Kind 6 holds drawable id arrays for getColorStateList, while get builds a
 * FormManager for kind 7 and a ConsentManager otherwise. No method checks that the kind fits, so a
 * mismatch fails with ClassCastException.
 */
package injector;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;

import com.google.android.gms.signin.SignInOptions;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldeno.gfx.activities.BattleEffectActivity;
import com.raldeno.gfx.activities.CustomMapActivity;
import com.raldeno.gfx.libs.progress.ArcProgressBar;
import com.raldeno.gfx.models.CustomMap;
import com.raldeno.gfx.tools.BattleEffectFilter;
import com.raldeno.gfx.tools.BattleEffectStore;

import concurrent.TaskRunner;

import consent.BackgroundExecutor;
import consent.Checks;
import consent.ConsentConfig;
import consent.ConsentDelegate;
import consent.ConsentManager;
import consent.ConsentSettings;
import consent.ConsentStore;
import consent.Dependency;
import consent.FormManager;
import consent.Provider;
import consent.RequestManager;
import consent.ScopedProvider;
import consent.Threads;

import di.InstanceProvider;

import dialog.CustomViewDialog;

import errors.ErrorUtils;

import androidx.core.graphics.ColorUtils;

import app.inject.Callback;
import inject.InjectResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lazy.LazyProvider;

import common.AdResult;

import module.ConsentModule;
import module.FormModule;

import net.NetDefaults;

import source.ConsentSource;

import app.settings.LaunchTypeResolver;

public final class InjectorHelper implements Callback, Provider {
    /**
     * Each array is one state-spec row for a ColorStateList; the negative attribute matches any
     * state without enabled, that is a disabled view.
     */
    private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    private static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    private static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * An empty spec matches every state, so it must be the last row, because ColorStateList picks
     * the first row that matches.
     */
    private static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Set once by each constructor: 0 to 6, or the value passed to the first constructor. It picks
     * the branch in every callback and in get.
     */
    public final int kind;
    /**
     * Holds the dialog in kinds 4 and 5, an InstanceProvider in the consent kinds, a set in kind 3
     * and an id array in kind 6.
     */
    public final Object host;
    /**
     * These five fields hold unrelated values per kind, e.g. view is the inflated dialog content
     * in kinds 4 and 5, a ScopedProvider in the consent kinds and an int id array in kind 6. Each
     * method casts them to what its kind stored.
     */
    public Object view;
    public Object label;
    public Object progressBar;
    public Object effect;
    public Object activity;

    /**
     * Stores the six providers in order into host, view, label, progressBar, effect and activity,
     * which is where buildComponent and get read them back. The two readers cast progressBar,
     * effect and activity to different types, so the arguments must match the kind chosen.
     */
    public InjectorHelper(InstanceProvider instanceProvider, ScopedProvider firstProvider, ScopedProvider secondProvider,
            Dependency firstDependency, Provider provider, Dependency secondDependency, int kind) {
        this.kind = kind;
        this.host = instanceProvider;
        this.view = firstProvider;
        this.label = secondProvider;
        this.progressBar = firstDependency;
        this.effect = provider;
        this.activity = secondDependency;
    }

    /**
     * Linear scan that returns at the first match; an empty array returns false.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a four-row list: disabled uses the disabled form of one theme color, pressed and
     * focused both use the highlight drawn over baseColor, and every other state uses baseColor.
     * Rows are checked in order, so a view that is disabled and pressed still gets the disabled
     * color.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlightColor = ThemeUtils.getThemeAttrColor(context, 2130903299);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903296);
        // compositeColors lays the highlight over the base by alpha, e.g. a fully transparent
        // highlight leaves baseColor unchanged and a fully opaque one replaces it.
        colors[1] = ColorUtils.compositeColors(highlightColor, baseColor);
        colors[2] = ColorUtils.compositeColors(highlightColor, baseColor);
        colors[3] = baseColor;
        return new ColorStateList(new int[][]{DISABLED_STATE_SET, PRESSED_STATE_SET, FOCUSED_STATE_SET, EMPTY_STATE_SET}, colors);
    }

    /**
     * Builds a three-layer drawable whose layers are tagged background, secondary progress and
     * progress by index. Both source drawables are first brought to square bitmaps of the given
     * dimension.
     */
    public static LayerDrawable createProgressDrawable(ResourceManagerInternal resourceManager, Context context, int dimenId) {
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable thumb = resourceManager.getDrawable(context, 2131165288);
        Drawable track = resourceManager.getDrawable(context, 2131165289);
        BitmapDrawable thumbDrawable;
        BitmapDrawable tiledDrawable;
        // A bitmap drawable already exactly size by size is reused as is; any other drawable, or
        // one of another size, is drawn into a new ARGB_8888 bitmap of that size.
        if ((thumb instanceof BitmapDrawable) && thumb.getIntrinsicWidth() == size && thumb.getIntrinsicHeight() == size) {
            thumbDrawable = (BitmapDrawable) thumb;
            // The tiled layer gets its own BitmapDrawable over the same bitmap, so setting its
            // tile mode below does not change the first layer.
            tiledDrawable = new BitmapDrawable(thumbDrawable.getBitmap());
        } else {
            Bitmap thumbBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas thumbCanvas = new Canvas(thumbBitmap);
            thumb.setBounds(0, 0, size, size);
            thumb.draw(thumbCanvas);
            thumbDrawable = new BitmapDrawable(thumbBitmap);
            tiledDrawable = new BitmapDrawable(thumbBitmap);
        }
        // Repeating along X lets the progress layer fill any width with copies of the square
        // bitmap, e.g. a 100 px wide layer over a 20 px bitmap shows five copies.
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable trackDrawable;
        if ((track instanceof BitmapDrawable) && track.getIntrinsicWidth() == size && track.getIntrinsicHeight() == size) {
            trackDrawable = (BitmapDrawable) track;
        } else {
            Bitmap trackBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas trackCanvas = new Canvas(trackBitmap);
            track.setBounds(0, 0, size, size);
            track.draw(trackCanvas);
            trackDrawable = new BitmapDrawable(trackBitmap);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{thumbDrawable, trackDrawable, tiledDrawable});
        // Ids are set by layer index in the array order above: index 0 is the first bitmap, index
        // 1 the track and index 2 the tiled copy.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Mutates first when DrawableUtils allows it, so the filter does not reach other drawables
     * that share the same constant state. A null mode falls back to SRC_IN.
     */
    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        boolean canMutate = DrawableUtils.canSafelyMutateDrawable(drawable);
        (canMutate ? drawable.mutate() : drawable).setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * For kinds 4 and 5, shows the dialog built in the constructor before work starts. It is not
     * cancelable, so it stays on screen until onResult dismisses it.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 4: {
                CustomViewDialog dialog = (CustomViewDialog) this.host;
                // Chained assignment: the dialog's custom view and the local both become the
                // content inflated in the constructor.
                View content = dialog.customView = (View) this.view;
                dialog.title = "Please wait";
                ((TextView) content.findViewById(2131296528)).setText(((BattleEffect) this.effect).getName());
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            // Reached by any kind but 4; the casts hold only for fields set by the kind 5
            // constructor.
            default: {
                CustomViewDialog dialog = (CustomViewDialog) this.host;
                View content = dialog.customView = (View) this.view;
                dialog.title = "Please wait";
                ((TextView) content.findViewById(2131296528)).setVisibility(View.GONE);
                ((TextView) this.label).setText("Checking " + ((CustomMap) this.effect).getName() + "...");
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
    }

    /**
     * Same field layout as onStart; the progress value goes to the arc bar unchanged, and only the
     * label text differs by kind.
     */
    @Override
    public void onProgress(int progress) {
        switch (this.kind) {
            case 4:
                ((TextView) this.label).setText("Injecting...");
                ((ArcProgressBar) this.progressBar).setProgress(progress);
                return;
            default:
                TextView textView = (TextView) this.label;
                StringBuilder sb = new StringBuilder("Injecting ");
                sb.append(((CustomMap) this.effect).getName());
                sb.append("...");
                textView.setText(sb.toString());
                ((ArcProgressBar) this.progressBar).setProgress(progress);
                return;
        }
    }

    /**
     * Shows a message for the outcome and then dismisses the dialog. Kind 4 also moves the effect
     * to the front of its stored history first.
     */
    @Override
    public void onResult(InjectResult result) {
        switch (this.kind) {
            case 4: {
                Throwable error = result.error;
                // With no error object the message is the empty string; it is shown only when
                // success is false.
                String message = error != null ? error.getMessage() : "";
                boolean success = result.success;
                Context context = (BattleEffectActivity) this.activity;
                if (success) {
                    LaunchTypeResolver.showMessage(context.getApplicationContext(), "Injecting successfully");
                } else {
                    LaunchTypeResolver.showMessage(context.getApplicationContext(), message);
                }
                BattleEffectStore store = new BattleEffectStore(context.getApplicationContext());
                List history = store.load();
                BattleEffect battleEffect;
                // Only the first entry the filter accepts is removed before the effect goes to
                // index 0, e.g. if it accepts C in [A, B, C], the saved list is [E, A, B].
                Optional optional = history.stream()
                        .filter(new BattleEffectFilter(battleEffect = (BattleEffect) this.effect, 0))
                        .findFirst();
                if (optional.isPresent()) {
                    history.remove(optional.get());
                }
                history.add(0, battleEffect);
                // The history is saved before the dialog is dismissed.
                store.save(history);
                ((CustomViewDialog) this.host).dismiss();
                return;
            }
            // Kind 5 path: same message handling, but no history is kept.
            default: {
                Throwable error = result.error;
                String message = error != null ? error.getMessage() : "";
                boolean success = result.success;
                Context context = (CustomMapActivity) this.activity;
                if (success) {
                    LaunchTypeResolver.showMessage(context.getApplicationContext(), "Injecting successfully");
                } else {
                    LaunchTypeResolver.showMessage(context.getApplicationContext(), message);
                }
                ((CustomViewDialog) this.host).dismiss();
                return;
            }
        }
    }

    /**
     * Mirrors onProgress with fetching text: kind 4 uses a fixed label, and other kinds name the
     * map, e.g. "Fetching X...".
     */
    @Override
    public void onFetchProgress(int progress) {
        switch (this.kind) {
            case 4:
                ((TextView) this.label).setText("Fetching...");
                ((ArcProgressBar) this.progressBar).setProgress(progress);
                return;
            default:
                TextView textView = (TextView) this.label;
                StringBuilder sb = new StringBuilder("Fetching ");
                sb.append(((CustomMap) this.effect).getName());
                sb.append("...");
                textView.setText(sb.toString());
                ((ArcProgressBar) this.progressBar).setProgress(progress);
                return;
        }
    }

    /**
     * Maps a drawable resource id to a color state list and returns null when the id is not known.
     * Single ids are tested first, then the id arrays set by the kind 6 constructor, in a fixed
     * order. The first match wins, so an id found in two places gets the earlier answer.
     */
    public ColorStateList getColorStateList(Context context, int resId) {
        if (resId == 2131165245) {
            return AppCompatResources.getColorStateList(context, 2131034133);
        }
        if (resId == 2131165291) {
            return AppCompatResources.getColorStateList(context, 2131034136);
        }
        // Three rows in the order disabled, checked, default. If the theme attribute gives a
        // stateful list, its own disabled and default colors are used; otherwise both come from
        // the attribute's plain and disabled theme colors.
        if (resId == 2131165290) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList list = ThemeUtils.getThemeAttrColorStateList(context, 2130903350);
            if (list != null && list.isStateful()) {
                // Chained assignment sets the first state row and reads the color for that same
                // state, with 0 as the fallback when no row of the theme list matches.
                colors[0] = list.getColorForState(states[0] = DISABLED_STATE_SET, 0);
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903298);
                states[2] = EMPTY_STATE_SET;
                colors[2] = list.getDefaultColor();
            } else {
                states[0] = DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903350);
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903298);
                states[2] = EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903350);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == 2131165233) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903296));
        }
        if (resId == 2131165227) {
            // A base color of 0 is fully transparent, so pressed and focused show the highlight
            // alone and other states show nothing.
            return createColorStateList(context, 0);
        }
        if (resId == 2131165232) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903294));
        }
        if (resId == 2131165286 || resId == 2131165287) {
            return AppCompatResources.getColorStateList(context, 2131034135);
        }
        // These three lookups need the kind 6 field layout, where view, effect and activity are
        // int arrays.
        if (containsId((int[]) this.view, resId)) {
            return ThemeUtils.getThemeAttrColorStateList(context, 2130903300);
        }
        if (containsId((int[]) this.effect, resId)) {
            return AppCompatResources.getColorStateList(context, 2131034132);
        }
        if (containsId((int[]) this.activity, resId)) {
            return AppCompatResources.getColorStateList(context, 2131034131);
        }
        if (resId == 2131165283) {
            return AppCompatResources.getColorStateList(context, 2131034134);
        }
        return null;
    }

    /**
     * Reads the six providers stored by the first constructor, plus the shared main handler and
     * background executor, and passes them to ConsentManager in its constructor order. Both thread
     * objects are static fields read at call time and passed through Checks.checkNotNull before
     * use.
     */
    public ConsentManager buildComponent() {
        Application application = (Application) ((InstanceProvider) this.host).instance;
        ConsentStore store = (ConsentStore) ((ScopedProvider) this.view).get();
        Handler handler = Threads.mainHandler;
        Checks.checkNotNull(handler);
        BackgroundExecutor executor = Threads.backgroundExecutor;
        Checks.checkNotNull(executor);
        RequestManager requestManager = (RequestManager) ((ScopedProvider) this.label).get();
        ConsentSource source = ((ConsentModule) this.progressBar).provide();
        FormManager formManager = (FormManager) ((LazyProvider) this.effect).get();
        ConsentSettings settings = (ConsentSettings) ((ScopedProvider) this.activity).get();
        return new ConsentManager(application, store, handler, executor, requestManager, source, formManager, settings);
    }

    /**
     * Provider entry point: kind 7 builds a FormManager from the stored providers and every other
     * kind builds a ConsentManager through buildComponent. The two branches cast the same fields
     * to different types, so the constructor arguments decide which kind can work.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                Application application = (Application) ((InstanceProvider) this.host).instance;
                ConsentDelegate delegate = (ConsentDelegate) ((ScopedProvider) this.view).get();
                ConsentStore store = (ConsentStore) ((ScopedProvider) this.label).get();
                ConsentSettings settings = (ConsentSettings) ((ScopedProvider) this.progressBar).get();
                ConsentConfig config = (ConsentConfig) ((InstanceProvider) this.effect).instance;
                return new FormManager(application, store, settings, config, (FormModule) this.activity);
            default:
                return buildComponent();
        }
    }

    /**
     * Kind 3 keeps an unmodifiable view of set, or an empty set for null, in host, a separate
     * unmodifiable copy in view, the two names in label and progressBar, and a SignInOptions value
     * in effect. Later changes to the caller's set show through host but not through view.
     */
    public InjectorHelper(Set set, String primaryName, String secondaryName) {
        this.kind = 3;
        SignInOptions signInOptions = SignInOptions.zaa;
        this.host = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        Map map = Collections.emptyMap();
        this.label = primaryName;
        this.progressBar = secondaryName;
        this.effect = signInOptions;
        HashSet hashSet = new HashSet<>((Collection) this.host);
        // The map is always empty here, so the throw is never reached and view ends up as a copy
        // of the set taken at construction.
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw ErrorUtils.fromNext(iterator);
        }
        this.view = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Kind 6 stores six drawable id groups; getColorStateList reads the ones in view, effect and
     * activity.
     */
    public InjectorHelper() {
        this.kind = 6;
        this.host = new int[]{2131165301, 2131165299, 2131165225};
        this.view = new int[]{2131165249, 2131165284, 2131165256, 2131165251, 2131165252, 2131165255, 2131165254};
        this.label = new int[]{2131165298, 2131165300, 2131165242, 2131165294, 2131165295, 2131165296, 2131165297};
        this.progressBar = new int[]{2131165274, 2131165240, 2131165273};
        this.effect = new int[]{2131165292, 2131165302};
        this.activity = new int[]{2131165228, 2131165234, 2131165229, 2131165235};
    }

    /**
     * Kind 0 holds six views of one screen; root is not stored.
     */
    public InjectorHelper(CoordinatorLayout root, FloatingActionButton cleanButton, Toolbar toolbar, TextView effectsEmpty, TextView skinsEmpty, RecyclerView effectsList, RecyclerView skinsList) {
        this.kind = 0;
        this.host = cleanButton;
        this.view = toolbar;
        this.label = effectsEmpty;
        this.progressBar = skinsEmpty;
        this.effect = effectsList;
        this.activity = skinsList;
    }

    /**
     * Kind 1 holds six views of a screen with a search field; root is not stored, and the fields
     * are filled in a different order than in kind 0.
     */
    public InjectorHelper(LinearLayout root, TextView title, RecyclerView recyclerView, ImageView backButton, ImageView searchIcon, AutoCompleteTextView searchField, Spinner skinKind) {
        this.kind = 1;
        this.label = title;
        this.effect = recyclerView;
        this.host = backButton;
        this.view = searchIcon;
        this.progressBar = searchField;
        this.activity = skinKind;
    }

    /**
     * Kind 4 creates the dialog and inflates its content now, so onStart only has to show it. The
     * model must be a BattleEffect or the cast throws.
     */
    public InjectorHelper(BattleEffectActivity battleEffectActivity, AdResult model) {
        this.kind = 4;
        this.activity = battleEffectActivity;
        this.host = new CustomViewDialog(battleEffectActivity);
        View content = LayoutInflater.from(battleEffectActivity).inflate(2131492927, null);
        this.view = content;
        // The bar and label are found in the inflated content rather than the activity; kind 5
        // uses the same layout and ids.
        this.progressBar = (ArcProgressBar) content.findViewById(2131296722);
        this.label = (TextView) content.findViewById(2131296622);
        this.effect = (BattleEffect) model;
    }

    /**
     * Kind 5 uses the same dialog and layout as kind 4, but the model must be a CustomMap.
     */
    public InjectorHelper(CustomMapActivity customMapActivity, AdResult model) {
        this.kind = 5;
        this.activity = customMapActivity;
        this.host = new CustomViewDialog(customMapActivity);
        View content = LayoutInflater.from(customMapActivity).inflate(2131492927, null);
        this.view = content;
        this.progressBar = (ArcProgressBar) content.findViewById(2131296722);
        this.label = (TextView) content.findViewById(2131296622);
        this.effect = (CustomMap) model;
    }

    /**
     * Kind 2 runs the Kotlin null check first, which throws before any field is set when
     * taskRunner is null, and stores NetDefaults.DEFAULT alongside it.
     */
    public InjectorHelper(TaskRunner taskRunner) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.host = taskRunner;
        this.activity = NetDefaults.DEFAULT;
    }
}
