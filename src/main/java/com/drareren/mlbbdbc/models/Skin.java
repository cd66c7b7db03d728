/*
 * Holds one hero skin record, built by Gson from JSON or by the binary list parser through the
 * no-argument constructor and setters. Identity is the triple of hero id, skin id and category,
 * and equals and hashCode both use exactly these three. Records that differ only in names, image
 * paths, script or timestamp collapse to one entry in a HashSet or HashMap. toString prints every
 * field for logging.
 */
package com.drareren.mlbbdbc.models;

import common.AdResult;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Skin implements AdResult {
    @SerializedName("hero_id")
    private int heroId;
    @SerializedName("skin_id")
    private int skinId;
    @SerializedName("skin_name")
    private String skinName;
    @SerializedName("skin_category")
    private int skinCategory;
    @SerializedName("skin_type")
    private String skinType;
    @SerializedName("skin_portrait")
    private String skinPortrait;
    @SerializedName("skin_landscape")
    private String skinLandscape;
    @SerializedName("skin_script")
    private String skinScript;
    /**
     * Readable only through toString, since no getter is defined for it.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public Skin() {}

    /**
     * Takes the fields in the same order the binary parser reads them: hero id, skin id, category,
     * name, type, portrait, landscape, script and timestamp. The parser itself uses the setters
     * instead.
     */
    public Skin(int heroId, int skinId, String skinName, int skinCategory, 
                String skinType, String skinPortrait, String skinLandscape,
                String skinScript, long timestamp) {
        this.heroId = heroId;
        this.skinId = skinId;
        this.skinName = skinName;
        this.skinCategory = skinCategory;
        this.skinType = skinType;
        this.skinPortrait = skinPortrait;
        this.skinLandscape = skinLandscape;
        this.skinScript = skinScript;
        this.timestamp = timestamp;
    }

    public int getHeroId() {
        return heroId;
    }

    public int getSkinId() {
        return skinId;
    }

    public int getSkinCategory() {
        return skinCategory;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getSkinPortrait() {
        return skinPortrait;
    }

    public String getSkinLandscape() {
        return skinLandscape;
    }

    public String getSkinScript() {
        return skinScript;
    }

    public void setHeroId(int heroId) {
        this.heroId = heroId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public void setSkinCategory(int skinCategory) {
        this.skinCategory = skinCategory;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public void setSkinPortrait(String skinPortrait) {
        this.skinPortrait = skinPortrait;
    }

    public void setSkinLandscape(String skinLandscape) {
        this.skinLandscape = skinLandscape;
    }

    public void setSkinScript(String skinScript) {
        this.skinScript = skinScript;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * An exact class match is required, so a subclass instance is never equal. Names and other
     * fields are ignored: two skins with hero 3, skin 7 and category 1 but different names are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Skin skin = (Skin) o;
        return heroId == skin.heroId && skinId == skin.skinId && skinCategory == skin.skinCategory;
    }    

    @Override
    public int hashCode() {
        return Objects.hash(heroId, skinId, skinCategory);
    }

    /**
     * String fields are wrapped in single quotes and print as "null" when unset. The ids and the
     * timestamp are printed without quotes.
     */
    @Override
    public String toString() {
        return "Skin{" +
                "heroId=" + heroId +
                ", skinId=" + skinId +
                ", skinName='" + skinName + '\'' +
                ", skinCategory='" + skinCategory + '\'' +
                ", skinType='" + skinType + '\'' +
                ", skinPortrait='" + skinPortrait + '\'' +
                ", skinLandscape='" + skinLandscape + '\'' +
                ", skinScript='" + skinScript + '\'' +
                ", timestamp=" + timestamp + 
                '}';
    }
}
