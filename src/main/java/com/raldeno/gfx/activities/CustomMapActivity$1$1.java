package com.raldeno.gfx.activities;

import com.google.gson.reflect.TypeToken;
import com.raldeno.gfx.models.CustomMap;

import java.util.List;

class CustomMapActivity$1$1 extends TypeToken<List<CustomMap>> {
    public CustomMapActivity$1$1() {}
}
