/*
 * Maps a JSON reply with a status code, a message and a list of heroes. Gson fills the public
 * top-level fields and the nested Hero's private fields through the serialized names. Hero turns
 * its stored icon path into a full address and compares heroes by id and name.
 */
package com.drareren.mlbbdbc.models;

import java.util.Objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HeroResponse {
    // Representing the main JSON object
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public List<Hero> data;
    @SerializedName("message")
    public String message;

    public static class Hero {
        @SerializedName("heroid")
        private int id;
        @SerializedName("key")
        private String icon;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getIconUrl() {
            return "https:" + icon;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Using instanceof rather than a class check lets a subclass instance compare equal to
            // a Hero with the same id and name.
            if (o == null || !(o instanceof Hero)) return false;
            Hero hero = (Hero) o;
            return Objects.equals(this.name, hero.name) && this.id == hero.id;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name);
        }
    }
}
