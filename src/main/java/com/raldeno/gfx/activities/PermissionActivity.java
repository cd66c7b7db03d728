package com.raldeno.gfx.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.permissions.PermissionActivity2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for storage access before the main screen.
 */
public class PermissionActivity extends PermissionActivity2 {
    public final Intent intent = new Intent();
    public final AtomicInteger permissionState = new AtomicInteger();
    public ActivityResultLauncher permissionRequester;
}
