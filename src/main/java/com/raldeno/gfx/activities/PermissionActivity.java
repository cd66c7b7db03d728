package com.raldeno.gfx.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.permissions.ActionClickListener;
import app.permissions.PermissionActivity2;

import com.raldeno.gfx.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for storage access before the main screen.
 */
public class PermissionActivity extends PermissionActivity2 implements ActivityResultCallback<Map<String, Boolean>> {
    public final Intent intent = new Intent();
    public final AtomicInteger permissionState = new AtomicInteger();
    public ActivityResultLauncher permissionRequester;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        this.permissionRequester = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
        findViewById(R.id.grant_button).setOnClickListener(new PermissionClickListener(this, 1));
        findViewById(R.id.settings_button).setOnClickListener(new ActionClickListener(this, 7));
    }

    /** The answer to the storage request: with every permission granted it moves on to MainActivity. */
    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (!result.isEmpty() && !result.containsValue(false)) {
            this.intent.setClass(getApplicationContext(), MainActivity.class);
            startActivity(this.intent);
            finish();
        }
    }
}
