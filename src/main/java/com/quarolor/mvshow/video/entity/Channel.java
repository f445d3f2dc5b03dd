package com.quarolor.mvshow.video.entity;

import androidx.annotation.NonNull;

import com.google.gson.a.c;

import java.io.Serializable;

public class Channel implements Serializable {
    @c("id")
    @NonNull
    public long id;
    @c("type")
    public int type;
    @c("name")
    public String name;

    public Channel() {
    }
}
