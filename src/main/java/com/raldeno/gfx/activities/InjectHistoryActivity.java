package com.raldeno.gfx.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.ActionClickListener;
import app.permissions.BaseActivity;

import com.drareren.mlbbdbc.models.Skin;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldeno.gfx.R;
import com.raldeno.gfx.tools.BattleEffectStore;
import com.raldeno.gfx.tools.SkinStore;

import injector.InjectorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The history of injected effects and skins, with a clean button.
 */
public class InjectHistoryActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1001;
    public InjectorHelper binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_inject_history, null, false);
        binding = new InjectorHelper((CoordinatorLayout) view, view.findViewById(R.id.clean_button),
                view.findViewById(R.id.toolbar), view.findViewById(R.id.effects_empty),
                view.findViewById(R.id.skins_empty), view.findViewById(R.id.effects_list),
                view.findViewById(R.id.skins_list));
        setContentView(view);
        ((Toolbar) binding.view).setNavigationOnClickListener(new PermissionClickListener(this, 0));
        ((FloatingActionButton) binding.host).setOnClickListener(new ActionClickListener(this, 3));
        ((RecyclerView) binding.effect).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) binding.activity).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showHistory();
    }

    /** The stored effects (HistoryAdapter 0) and skins (1), latest first; an empty list shows its text. */
    public void showHistory() {
        List effects = new BattleEffectStore(this).load();
        List skins = new SkinStore(this).load();
        ((RecyclerView) binding.effect).setAdapter(new HistoryAdapter(this, effects, 0));
        ((RecyclerView) binding.activity).setAdapter(new HistoryAdapter(this, skins, 1));
        ((TextView) binding.label).setVisibility(effects.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) binding.progressBar).setVisibility(skins.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void cleanHistory() {
        new BattleEffectStore(this).save(new ArrayList());
        new SkinStore(this).clear();
        showHistory();
    }

    /** Injects a skin of the history again, the way the roles screen does (asking for access first where there is none). */
    public void injectSkin(Skin skin, Map cacheMap) {
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return;
        }
        inject(skin.getSkinScript(), new InjectProgress(this, skin.getSkinName(), () -> {
            new SkinStore(this).record(skin);
            showHistory();
        }));
    }
}
