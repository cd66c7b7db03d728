/*
 * Keeps the user on a permission screen until storage access is present, then opens MainActivity.
 * Answers to the registered multi-permission request arrive in onActivityResult, and every return
 * to the screen is checked again in onResume. Both paths end in openMain, which finishes this
 * activity so back does not lead here again.
 */
package com.raldeno.gfx.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.permissions.ActionClickListener;
import app.permissions.BaseActivity;

import com.raldeno.gfx.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for storage access before the main screen.
 */
public class PermissionActivity extends BaseActivity implements ActivityResultCallback<Map<String, Boolean>> {
    /**
     * One Intent, reused by openMain.
     */
    public final Intent intent = new Intent();
    public final AtomicInteger permissionState = new AtomicInteger();
    public ActivityResultLauncher permissionRequester;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Registered in onCreate, because an activity result launcher has to be registered before
        // the activity is started.
        this.permissionRequester = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
        findViewById(R.id.grant_button).setOnClickListener(new PermissionClickListener(this, 1));
        findViewById(R.id.settings_button).setOnClickListener(new ActionClickListener(this, 7));
    }

    /** The answer to the storage request: with every permission granted it moves on to MainActivity. */
    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // An empty answer, as from a cancelled request, counts as not granted, and so does any
        // single denial: {read: true, write: false} stays on this screen.
        if (!result.isEmpty() && !result.containsValue(false)) {
            openMain();
        }
    }

    /** Back from the folder picker with the game folder granted, or from the app settings (state 3) with the storage permissions allowed, it moves on too. */
    @Override
    public void onResume() {
        super.onResume();
        // && binds tighter than ||, so either hasStoragePermission passes alone, or state 3 passes
        // together with both storage permissions. isFinishing stops a resume that comes after
        // openMain has already run from opening MainActivity a second time.
        if (!isFinishing() && (hasStoragePermission() || this.permissionState.get() == 3
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            openMain();
        }
    }

    private void openMain() {
        this.intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(this.intent);
        finish();
    }
}
