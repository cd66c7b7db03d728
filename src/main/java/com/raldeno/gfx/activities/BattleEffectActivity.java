package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

public class BattleEffectActivity extends PermissionActivity2 {
}
