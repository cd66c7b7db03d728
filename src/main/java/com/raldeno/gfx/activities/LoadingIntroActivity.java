package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

public class LoadingIntroActivity extends PermissionActivity2 {
}
