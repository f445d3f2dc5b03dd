package com.quarolor.mvshow.video.entity;

import androidx.annotation.NonNull;

import com.google.gson.a.c;

import java.io.Serializable;

/**
 * 正在热搜热词
 */
public class HotWords implements Serializable {
    @c("id")
    @NonNull
    public long id;
    @c("words")
    @NonNull
    public String words;

    public HotWords() {
    }
}
