package com.raldeno.gfx.activities;

import android.util.Log;

import com.fendadex.FendaDex;

public final class SdkStartLogger implements FendaDex.StartHandler {
    @Override
    public void onSuccess() {
        Log.d("MainActivity", "SDK started");
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e("MainActivity", "SDK failed: " + error.getMessage());
    }
}
