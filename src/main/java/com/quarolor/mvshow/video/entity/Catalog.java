/*
 * Holds a catalog read by Gson: a list of menus from the "menu" key, each with an id, a name and
 * its channels. Equality and hashing are both computed from the toString text, so two catalogs
 * match when their printed menu lists match.
 */
package com.quarolor.mvshow.video.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 影视分类
 */
public class Catalog implements Serializable {
    /**
     * Starts as an empty list, so a catalog built without data still prints and compares without a
     * null list.
     */
    @SerializedName("menu")
    public ArrayList<MenuInfo> menus = new ArrayList<>();

    /**
     * Compares printed forms rather than fields, so any change to either toString method also
     * changes what counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Catalog catalog = (Catalog) o;
        return TextUtils.equals(toString(), catalog.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(toString());
    }

    @Override
    public String toString() {
        return "Catalog{" +
                "menu=" + menus.toString() +
                '}';
    }

    public class MenuInfo implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("channels")
        public ArrayList<Channel> channels;

        @Override
        public String toString() {
            return "MenuInfo{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", channels=" + channels +
                    '}';
        }
    }
}
