/*
 * A hot search entry read by Gson, holding a numeric id and the words text. It is serializable,
 * with a public no-argument constructor.
 */
package com.quarolor.mvshow.video.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 正在热搜热词
 */
public class HotWords implements Serializable {
    @SerializedName("id")
    @NonNull
    public long id;
    @SerializedName("words")
    @NonNull
    public String words;

    public HotWords() {
    }
}
