/*
 * Holds an upgraded skin entry for a hero, plus a nested Data record that adds an upgrade id. Both
 * are filled by Gson from JSON or by the binary list parsers through their no-argument
 * constructors and setters. An entry is keyed by hero id and skin id, while Data adds the upgrade
 * id to that key. Several Data records can then share one hero and skin and still be distinct in a
 * set.
 */
package com.drareren.mlbbdbc.models;

import common.AdResult;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class UpgradeSkin implements AdResult {
    @SerializedName("hero_id")
    private int heroId;
    @SerializedName("skin_id")
    private int skinId;
    /**
     * Has no getter and is read only by toString.
     */
    @SerializedName("hero_name")
    private String heroName;
    @SerializedName("skin_name")
    private String skinName;
    @SerializedName("image")
    private String image;
    @SerializedName("script")
    private String script;

    public UpgradeSkin() {}

    public UpgradeSkin(int heroId, int skinId, String heroName, String skinName, String image, String script) {
        this.heroId = heroId;
        this.skinId = skinId;
        this.heroName = heroName;
        this.skinName = skinName;
        this.image = image;
        this.script = script;
    }

    public int getHeroId() {
        return heroId;
    }

    public int getSkinId() {
        return skinId;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getImage() {
        return image;
    }

    public String getScript() {
        return script;
    }

    public void setHeroId(int heroId) {
        this.heroId = heroId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScript(String script) {
        this.script = script;
    }

    /**
     * Uses its own binary layout of three ints followed by four strings, which the upgrade data
     * list parser reads in field order.
     */
    public static class Data implements AdResult {
        @SerializedName("hero_id")
        private int heroId;
        @SerializedName("skin_id")
        private int skinId;
        @SerializedName("upgrade_id")
        private int upgradeId;
        @SerializedName("name")
        private String name;
        @SerializedName("portrait")
        private String portrait;
        @SerializedName("landscape")
        private String landscape;
        @SerializedName("script")
        private String script;

        public Data() {}
    
        public Data(int heroId, int skinId, int upgradeId,
                    String name, String portrait, String landscape,
                    String script) {
            this.heroId = heroId;
            this.skinId = skinId;
            this.upgradeId = upgradeId;
            this.name = name;
            this.portrait = portrait;
            this.landscape = landscape;
            this.script = script;
        }
    
        public int getHeroId() {
            return heroId;
        }
    
        public int getSkinId() {
            return skinId;
        }
    
        public int getUpgradeId() {
            return upgradeId;
        }
    
        public String getName() {
            return name;
        }
    
        public String getPortrait() {
            return portrait;
        }
    
        public String getScript() {
            return script;
        }
    
        public void setHeroId(int heroId) {
            this.heroId = heroId;
        }
    
        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }
    
        public void setUpgradeId(int upgradeId) {
            this.upgradeId = upgradeId;
        }
    
        public void setName(String name) {
            this.name = name;
        }
    
        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    
        public void setLandscape(String landscape) {
            this.landscape = landscape;
        }
    
        public void setScript(String script) {
            this.script = script;
        }

        /**
         * Matches on an exact class and on all three ids, ignoring name, images and script. For
         * example, hero 2, skin 5, upgrade 1 differs from hero 2, skin 5, upgrade 2.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Data data = (Data) o;
            return heroId == data.heroId && skinId == data.skinId && upgradeId == data.upgradeId;
        }    

        @Override
        public int hashCode() {
            return Objects.hash(heroId, skinId, upgradeId);
        }
    }

    /**
     * Gives hero name, a dash, skin name and the skin id in brackets: heroName "Alpha", skinName
     * "Beta" and skinId 12 give "Alpha - Beta[12]". Unset names print as "null".
     */
    @Override
    public String toString() {
        return heroName + " - " + skinName + "[" + skinId + "]";
    }

    /**
     * Only hero id and skin id take part, matching hashCode. Entries with the same pair but
     * different names, image or script are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpgradeSkin that = (UpgradeSkin) o;
        return heroId == that.heroId && skinId == that.skinId;
    }    

    @Override
    public int hashCode() {
        return Objects.hash(heroId, skinId);
    }
}
