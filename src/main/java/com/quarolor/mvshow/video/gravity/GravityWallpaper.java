package com.quarolor.mvshow.video.gravity;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.utils.DownloadUtils;
import com.quarolor.mvshow.video.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A layered (parallax) wallpaper: depth layers drawn in index order, each moved by the tilt times
 * its own ratio. The list columns are stored as JSON text.
 */
@Keep
@Entity
@TypeConverters({GravityWallpaper.ImageGroupConverter.class, GravityWallpaper.FloatConverter.class})
public class GravityWallpaper implements Serializable {
    /**
     * Room assigns a new key on insert while vid is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int vid;
    @SerializedName("id")
    public int id;
    @SerializedName("depth")
    public int depth;
    @SerializedName("imageGroup")
    public List<Layer> imageGroup;
    @SerializedName("previewImage")
    public String previewImage;
    @SerializedName("xList")
    public List<Float> xList;
    @SerializedName("yList")
    public List<Float> yList;

    public boolean isUsed = false;

    public long useTime = 0;

    /**
     * Where GravityManager downloads layer i.
     */
    public String getLayerCachePath(Context context, int i) {
        return DownloadUtils.getGravityDirPath(context, id) + "/layer" + i;
    }

    /**
     * A type 2 Video standing for this wallpaper in the video lists; videoId carries the id, so a
     * tap can look the wallpaper up again.
     */
    public Video toVideo() {
        Video video = new Video();
        video.videoId = id;
        video.type = 2;
        video.cover = previewImage;
        video.isUsed = isUsed;
        video.useTime = useTime;
        return video;
    }

    @Keep
    public static class Layer implements Serializable {
        @SerializedName("imgUrl")
        public String url;
        @SerializedName("index")
        public int index;
        @SerializedName("x")
        public float xRatio;
        @SerializedName("y")
        public float yRatio;
    }

    public static class ImageGroupConverter {
        @TypeConverter
        public List<Layer> fromJson(String json) {
            return JsonUtils.fromJsonList(json, Layer[].class);
        }

        @TypeConverter
        public String toJson(List<Layer> list) {
            return JsonUtils.toJson3(list);
        }
    }

    public static class FloatConverter {
        @TypeConverter
        public List<Float> fromJson(String json) {
            return JsonUtils.fromJsonList(json, Float[].class);
        }

        @TypeConverter
        public String toJson(List<Float> list) {
            return JsonUtils.toJson3(list);
        }
    }
}
