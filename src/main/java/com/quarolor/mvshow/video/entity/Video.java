/*
 * Describes one video item that is read from JSON through Gson, stored as a Room entity and passed
 * between components as a Parcelable or Serializable. Besides the server fields it keeps local
 * state such as use flags, path, function and mute settings. A separate ad type, which Room
 * ignores, marks the item as a normal video, an ad, an open ad, a tiny ad or an unlocked item.
 * Together with the category list, that ad type decides whether isLocked reports the video as
 * locked.
 */
package com.quarolor.mvshow.video.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

@Keep
@Entity
public class Video implements Serializable, Parcelable {
    /**
     * Values for adType, checked by isAd, isOpenAd, isTinyAd and isLocked. They are static, so
     * Room does not store them as columns.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_AD = 1;
    public static int TYPE_UNLOCKED = 2;//已解锁
    public static int TYPE_LOCKED = TYPE_UNLOCKED;
    public static int TYPE_OPEN_AD = 3;
    public static int TYPE_TINY_AD = 4; // 小屏幕广告

    @SerializedName("isLike")
    public boolean isLike = false;

    /**
     * Local use flag and use time, both stored by Room and carried through the Parcel but left out
     * of toString.
     */
    public boolean isUsed = false;

    public long useTime = 0;

    @Ignore
    private int adType = TYPE_NORMAL;
    boolean isFunctionMute = false;

    /**
     * Local row key generated by Room, separate from videoId, which comes from the server's id
     * field.
     */
    @PrimaryKey(autoGenerate = true)
    public int vid;
    @SerializedName("id")
    public long videoId;
    @SerializedName("title")
    public String title;
    @SerializedName("coverUrl")
    public String cover;
    @SerializedName("duration")
    public String duration;
    @SerializedName("views")
    public int playNum;
    @SerializedName("praiseNum")
    public int likeNum;
    @SerializedName("collectCount")
    public int collectCount;
    @SerializedName("downloadCount")
    public int downloadCount;
    @SerializedName("size")
    public String fileSize;
    @SerializedName("createTime")
    public String publishTime;
    @SerializedName("userName")
    public String author;
    @SerializedName("avatarUrl")
    public String avatar;
    @SerializedName("types")
    public int type;
    @SerializedName("w")
    public int width;
    @SerializedName("h")
    public int height;
    /** 视频播放URL，先取 videoUrl，没有时取 fileUrl */
    @SerializedName(value = "videoUrl", alternate = "fileUrl")
    public String playUrl;
    @SerializedName("isCollection")
    public boolean collect;
    /**
     * Comma-separated category ids read by isLockedCategory. Room ignores this field, so only JSON
     * and Parcel transfers keep it.
     */
    @SerializedName("categoryIds")
    @Ignore
    public String categoryIds;
    public String channelId;
    public int orientation;
    public String path;

    public int function;

    public void setAdType(int type) {
        this.adType = type;
    }

    public int getFunction() {
        return function;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public void setFunctionMute(boolean functionMute) {
        isFunctionMute = functionMute;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isAd() {
        return adType == TYPE_AD;
    }

    public boolean isOpenAd() {
        return adType == TYPE_OPEN_AD;
    }

    public boolean isTinyAd() {
        return adType == TYPE_TINY_AD;
    }

    /** 锁定的部分设置已完成的状态 */
    public void unlock() {
        this.adType = TYPE_UNLOCKED;
    }

    public boolean isFunctionMute() {
        return isFunctionMute;
    }

    /**
     * Splits categoryIds on commas and looks for an exact "40" token: "12,40" gives true, "140" or
     * "40 " gives false, and a null or empty string gives false.
     */
    public boolean isLockedCategory() {
        if(!TextUtils.isEmpty(categoryIds)){
            return Arrays.asList(categoryIds.split(",")).contains("40");
        }
        return false;
    }
    /**
     * Locked only while adType is still TYPE_NORMAL. After unlock() sets TYPE_UNLOCKED (2), or for
     * any ad type, this returns false even when the category matches.
     */
    public boolean isLocked() {
        return isLockedCategory()&&adType == TYPE_NORMAL;
    }

    /**
     * Returns playUrl when type is 0 and cover for any other type value.
     */
    public String getData() {
        return type == 0 ? playUrl : cover;
    }

    /**
     * 创建广告
     */
    public static Video createAdVideo() {
        // The ad item has no title or URLs and only adType is set, so isAd is true and isLocked is
        // false.
        Video video = new Video();
        video.setAdType(TYPE_AD);
        return video;
    }

    public Video() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later value. Booleans travel as one
     * byte, with nonzero meaning true.
     */
    protected Video(Parcel in) {
        vid = in.readInt();
        videoId = in.readLong();
        title = in.readString();
        cover = in.readString();
        duration = in.readString();
        playNum = in.readInt();
        likeNum = in.readInt();
        collectCount = in.readInt();
        downloadCount = in.readInt();
        fileSize = in.readString();
        publishTime = in.readString();
        author = in.readString();
        avatar = in.readString();
        type = in.readInt();
        width = in.readInt();
        height = in.readInt();
        playUrl = in.readString();
        collect = in.readByte() != 0;
        categoryIds = in.readString();
        isLike = in.readByte() != 0;
        channelId = in.readString();
        orientation = in.readInt();
        path = in.readString();
        function = in.readInt();
        adType = in.readInt();
        isFunctionMute = in.readByte() != 0;
        isUsed = in.readByte() != 0;
        useTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vid);
        dest.writeLong(videoId);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(duration);
        dest.writeInt(playNum);
        dest.writeInt(likeNum);
        dest.writeInt(collectCount);
        dest.writeInt(downloadCount);
        dest.writeString(fileSize);
        dest.writeString(publishTime);
        dest.writeString(author);
        dest.writeString(avatar);
        dest.writeInt(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(playUrl);
        dest.writeByte((byte) (collect ? 1 : 0));
        dest.writeString(categoryIds);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeString(channelId);
        dest.writeInt(orientation);
        dest.writeString(path);
        dest.writeInt(function);
        dest.writeInt(adType);
        dest.writeByte((byte) (isFunctionMute ? 1 : 0));
        dest.writeByte((byte) (isUsed ? 1 : 0));
        dest.writeLong(useTime);
    }

    /**
     * Lets Android rebuild Video objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Compact log form with only videoId, type and title.
     */
    public String toShort() {
        return "Video{" +
                "videoId=" + videoId +
                ", type=" + type +
                ", title='" + title + '}';
    }

    /**
     * Longer log form that leaves out the count fields, fileSize, publishTime, width, height,
     * orientation, isUsed and useTime.
     */
    @Override
    public String toString() {
        return "Video{" +
                "vid=" + vid +
                ", videoId=" + videoId +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", duration=" + duration +
                ", author='" + author + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type=" + type +
                ", playUrl='" + playUrl + '\'' +
                ", categoryIds='" + categoryIds + '\'' +
                ", channelId='" + channelId + '\'' +
                ", collect=" + collect +
                ", like=" + isLike +
                ", path='" + path + '\'' +
                ", function=" + function +
                ", adType=" + adType +
                ", isFunctionMute=" + isFunctionMute +
                '}';
    }
}
