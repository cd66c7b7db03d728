package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

public class PermissionActivity extends PermissionActivity2 {
}
