/*
 * Holds a skin pack identified by an id, with an image and a map of integer pairs. Equality and
 * hashing use the id alone. toString prints no fields; it looks up the pack's display name through
 * SkinPackType by that id.
 */
package com.drareren.mlbbdbc.models;

import common.AdResult;

import java.util.Objects;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

import types.SkinPackType;

public class SkinPack implements AdResult {
    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("skins")
    private Map<Integer, Integer> skins;

    public SkinPack(int id, String image, Map<Integer, Integer> skins) {
        this.id = id;
        this.image = image;
        this.skins = skins;
    }

    @Override
    public String toString() {
        return SkinPackType.getByType(id).getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SkinPack skinPack = (SkinPack) o;
        return id == skinPack.id;
    }    

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
