/*
 * Handles every click for the lists and dialogs through one class. The constructor that was used
 * sets withItem, which picks one of two switch statements, and kind then picks the action inside
 * it. Each action casts target, and often item and second, to the types it expects, so a wrong
 * pairing fails with ClassCastException at click time. Most actions push the clicked item into a
 * screen's selection, or call a screen method and close the dialog passed as item.
 */
package app.ui.lists;

import android.app.Dialog;
import android.view.View;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.drareren.mlbbdbc.models.Skin;
import com.drareren.mlbbdbc.models.UpgradeSkin;
import com.raldeno.gfx.activities.BattleEffectActivity;
import com.raldeno.gfx.activities.EffectItemClickListener;
import com.raldeno.gfx.activities.InjectHistoryActivity;
import com.raldeno.gfx.activities.LoadingIntroActivity;
import com.raldeno.gfx.activities.MainActivity;
import com.raldeno.gfx.activities.MenuClickListener;
import com.raldeno.gfx.activities.RoleActivity;
import com.raldeno.gfx.activities.SkinAdapter;
import com.raldeno.gfx.activities.HistorySkinViewHolder;
import com.raldeno.gfx.activities.UpgradeActivity;
import com.raldeno.gfx.dialogs.InjectDialog;
import com.raldeno.gfx.dialogs.SkinViewHolder;

import app.permissions.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The lists' and dialogs' merged click listener; kind picks the action and target must be the
 * type that kind casts it to. The three-argument form carries one item; the four-argument form
 * (withItem) carries an item and a second value.
 */
public final class ActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;
    public final Object second;
    public final boolean withItem;

    /**
     * Single-item form: second stays null and the first switch is skipped.
     */
    public ActionListener(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
        this.second = null;
        this.withItem = false;
    }

    /**
     * Mind the argument order: in this form kind comes last, after item and second.
     */
    public ActionListener(Object target, Object item, Object second, int kind) {
        this.target = target;
        this.kind = kind;
        this.item = item;
        this.second = second;
        this.withItem = true;
    }

    @Override
    public final void onClick(View view) {
        // In the two-value form only kind 1 is special, and every other kind runs the intro
        // branch.
        if (withItem) {
            switch (kind) {
                case 1: {
                    // item is the hero's cache map, second the skin: inject that skin again
                    HistorySkinViewHolder holder = (HistorySkinViewHolder) target;
                    holder.adapter.activity.injectSkin((Skin) second, (Map) item);
                    return;
                }
                default: {
                    // item is the intro, second the "Play" dialog: on to the ad prompt
                    LoadingIntroActivity activity = (LoadingIntroActivity) ((EffectItemClickListener) target).adapter.activity;
                    ((Dialog) second).dismiss();
                    activity.showAdPrompt((BattleEffect) item);
                    return;
                }
            }
        }
        switch (kind) {
            case 0:
                ((BattleEffectActivity) ((ItemAdapter) target).host).pendingAction.setValue(item);
                return;
            case 1:
                ((RoleActivity) ((SkinHolder) target).adapter.host).viewModel.selection.setValue(item);
                return;
            case 2:
                ((UpgradeSkinHolder) target).adapter.activity.showVariants((HashMap) item);
                return;
            // Opens the Shizuku app, or its store page when it is not installed, and then closes
            // the dialog passed as item.
            case 3:
                ((BaseActivity) target).openApp("moe.shizuku.privileged.api");
                ((Dialog) item).dismiss();
                return;
            case 5:
                ((InjectHistoryActivity) target).cleanHistory();
                ((Dialog) item).dismiss();
                return;
            case 6:
                ((MenuClickListener) target).activity.fixBugs();
                ((Dialog) item).dismiss();
                return;
            case 7: {
                // Kind 7 sets the selection on MainActivity's view model, the counterpart of kind
                // 1 for RoleActivity.
                MainActivity activity = ((SkinAdapter) target).activity;
                activity.viewModel.selection.setValue(item);
                return;
            }
            case 8: {
                // the "Inject" confirmation: the interstitial first when one is loaded
                InjectDialog dialog = (InjectDialog) target;
                ((Dialog) item).dismiss();
                // With no loaded interstitial, the flow goes straight to proceedAfterAd, so a
                // missing ad does not block the injection.
                if (dialog.interstitialAd != null) {
                    dialog.interstitialAd.show(dialog.requireActivity());
                } else {
                    dialog.proceedAfterAd();
                }
                return;
            }
            // Kind 4 and every kind from 9 up land here, so target must then be a SkinViewHolder
            // whose dialog listener is an UpgradeActivity.
            default:
                ((UpgradeActivity) ((SkinViewHolder) target).adapter.dialog.listener).selectedVariant = (UpgradeSkin.Data) item;
                ((SkinViewHolder) target).adapter.notifyDataSetChanged();
        }
    }
}
