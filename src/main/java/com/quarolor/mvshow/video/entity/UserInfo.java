package com.quarolor.mvshow.video.entity;

import com.google.gson.a.c;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @c("accessToken")
    public String accessToken;
    @c("name")
    public String name;
    @c("sex")
    public String sex;
    @c("avatar")
    public String avatar;

    /**
     * Output labels name as userName, unlike its JSON key, and includes the access token.
     */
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
