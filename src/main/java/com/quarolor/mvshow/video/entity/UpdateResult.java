/*
 * Holds an update check response read by Gson: a state code, a version code and name, a download
 * URL and package, and a description. It is not serializable, and toString prints all six fields.
 */
package com.quarolor.mvshow.video.entity;

import com.google.gson.annotations.SerializedName;

public class UpdateResult {
    @SerializedName("state")
    public int state;
    @SerializedName("versionCode")
    public int versionCode;
    @SerializedName("downloadUrl")
    public String downloadUrl;
    @SerializedName("versionName")
    public String versionName;
    @SerializedName("downloadPkg")
    public String downloadPkg;
    @SerializedName("desc")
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
