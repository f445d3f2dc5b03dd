/*
 * Compares a video id with the videoId of the Video that AppConfig.getResource returns for
 * argument 4 (featured) or 2 (recommended); a null resource always answers false.
 */
package com.quarolor.mvshow.video.check;

import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;

public class VideoChecker {

    public static boolean isFeaturedVideo(long videoId){
        Video video = AppConfig.getResource(4);
        if(video == null) return false;
        return videoId == video.videoId;
    }

    public static boolean isRecommendedVideo(long videoId){
        Video video = AppConfig.getResource(2);
        if(video == null) return false;
        return videoId == video.videoId;
    }
}
