package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

import com.drareren.mlbbdbc.models.Skin;

import java.util.Map;

/**
 * The history of injected effects and skins, with a clean button.
 */
public class InjectHistoryActivity extends PermissionActivity2 {
    public static final int REQUEST_CODE = 1001;

    public void cleanHistory() {
    }

    public void injectSkin(Skin skin, Map cacheMap) {
    }
}
