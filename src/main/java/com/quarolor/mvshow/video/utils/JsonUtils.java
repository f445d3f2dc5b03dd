/*
 * Thin Gson wrappers that parse one object, parse an array into a list and write a list to JSON,
 * each call building its own Gson instance.
 */
package com.quarolor.mvshow.video.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;

public class JsonUtils {

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    public static <T> T fromJson3(String json, Class<T> classOfT){
        Gson gson = new Gson();
        return  gson.fromJson(json, classOfT);
    }

    /**
     * Parses as an array type and copies the result into an ArrayList, so the list can be changed.
     * A null parse result, such as from the JSON text "null", becomes an empty list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T[]> classOfT){
        Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

        T[] arr = gson.fromJson(json, classOfT);
        List<T> list = arr == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(arr));
        return list;
    }

    public static <T> String toJson3(List<T> list){
        Gson gson = new Gson();

        String json = gson.toJson(list);
        return json;
    }
}
