/*
 * A channel read by Gson with a numeric id, an integer type and a name. It is serializable and
 * built through a public no-argument constructor.
 */
package com.quarolor.mvshow.video.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Channel implements Serializable {
    @SerializedName("id")
    @NonNull
    public long id;
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;

    public Channel() {
    }
}
