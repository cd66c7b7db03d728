package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

public class InjectHistoryActivity extends PermissionActivity2 {
}
