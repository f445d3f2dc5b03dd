/*
 * Converts objects to and from JSON text with one shared Gson instance.
 */
package com.milavia.app.common.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        // A null string yields null; malformed text throws JsonSyntaxException.
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
