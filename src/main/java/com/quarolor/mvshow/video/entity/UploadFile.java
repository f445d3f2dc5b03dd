/*
 * An upload response read by Gson, holding only the returned url.
 */
package com.quarolor.mvshow.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadFile implements Serializable {
    @SerializedName("url")
    public String url;
}
