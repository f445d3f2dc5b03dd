/*
 * Holds a user record read by Gson, with access token, name, sex and avatar. It is serializable,
 * and toString prints the name under the label userName and includes the access token in full.
 */
package com.quarolor.mvshow.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public String sex;
    @SerializedName("avatar")
    public String avatar;

    @Override
    public String toString() {
        return "UserInfo{" +
                ", userName='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
