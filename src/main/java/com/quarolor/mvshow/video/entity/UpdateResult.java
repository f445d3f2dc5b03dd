package com.quarolor.mvshow.video.entity;

import com.google.gson.a.c;

public class UpdateResult {
    @c("state")
    public int state;
    @c("versionCode")
    public int versionCode;
    @c("downloadUrl")
    public String downloadUrl;
    @c("versionName")
    public String versionName;
    @c("downloadPkg")
    public String downloadPkg;
    @c("desc")
    public String desc;

    @Override
    public String toString() {
        return "UpdateResult{" +
                "state=" + state +
                ", versionCode=" + versionCode +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", versionName='" + versionName + '\'' +
                ", downloadPkg='" + downloadPkg + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
