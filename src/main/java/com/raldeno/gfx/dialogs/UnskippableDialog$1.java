package com.raldeno.gfx.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class UnskippableDialog$1 extends TypeToken<HashMap<String, Object>> {

    public UnskippableDialog$1() {
    }
}
