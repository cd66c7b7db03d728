/*
 * Holds one battle effect record, filled either by Gson from JSON under the serialized names or by
 * the binary list parser through the no-argument constructor and setters. Equality and hashing use
 * only type and name. Two records with the same type and name therefore count as one entry in a
 * set or map, even when their image, script, backup flag or timestamp differ.
 */
package com.drareren.mlbbdbc.models;

import common.AdResult;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class BattleEffect implements AdResult {
    @SerializedName("type")
    private int type;
    @SerializedName("backup")
    private boolean backup;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("script")
    private String script;
    @SerializedName("timestamp")
    private long timestamp;

    public BattleEffect() {}

    public BattleEffect(int type, boolean backup, String name, String image, String script, long timestamp) {
        this.type = type;
        this.backup = backup;
        this.name = name;
        this.image = image;
        this.script = script;
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean getBackup() {
        return backup;
    }

    public String getScript() {
        return script;
    }

    public String getImage() {
        return image;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * An exact class match is required, so a subclass instance is never equal. The fields compared
     * are the same two that hashCode combines, which keeps equal objects hashing alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BattleEffect that = (BattleEffect) o;
        return type == that.type && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }
}
