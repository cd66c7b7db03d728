package com.raldeno.gfx.activities;

import com.google.gson.reflect.TypeToken;
import com.raldeno.gfx.models.CustomMap;

import java.util.List;

class CustomMapListType extends TypeToken<List<CustomMap>> {
    public CustomMapListType() {}
}
