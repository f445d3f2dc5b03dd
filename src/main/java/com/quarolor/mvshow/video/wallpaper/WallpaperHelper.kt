/*
 * Tells whether this app's gravity or video live wallpaper is the active one. Depending on that,
 * it either drives the already-running service or opens the system live-wallpaper picker with the
 * matching service preselected. A lazily created shared instance serves callers, and the open
 * methods allow overriding.
 */
package com.quarolor.mvshow.video.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.quarolor.mvshow.video.db.WallpaperRepository
import com.quarolor.mvshow.video.entity.Video
import com.quarolor.mvshow.video.gravity.GravityWallpaper
import com.quarolor.mvshow.video.net.AppConfig
import com.quarolor.mvshow.video.show.service.GravityWallpaperService
import com.quarolor.mvshow.video.show.service.VideoLiveWallpaperService
import java.io.IOException

open class WallpaperHelper {
    companion object {

        /**
         * Null matches only null. For example, ("a", "A", true) gives true, while ("a", "A",
         * false) gives false.
         */
        @JvmStatic
        fun isSameString(str: String?, other: String?, ignoreCase: Boolean): Boolean {
            return if (str == null) {
                other == null
            } else if (!ignoreCase) {
                str == other
            } else {
                str.equals(other, ignoreCase = true)
            }
        }

        @JvmStatic
        val instance: WallpaperHelper by lazy { WallpaperHelper() }
    }

    /**
     * clear can throw IOException, which is only logged here.
     */
    open fun clearWallpaper(context: Context) {
        WallpaperManager.getInstance(context).let {
            try {
                it?.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The result is true only when a live wallpaper is set, its service class matches
     * GravityWallpaperService and its package matches this app's. A static wallpaper or a null
     * context yields false.
     */
    open fun isGravityWallpaperSet(context: Context?): Boolean {
        return WallpaperManager.getInstance(context)?.wallpaperInfo?.run {
            isSameString(GravityWallpaperService::class.java.name, serviceName, true) && isSameString(
                context?.packageName,
                packageName,
                true
            )
        } ?: false
    }

    /**
     * Same check as above, against VideoLiveWallpaperService.
     */
    open fun isVideoWallpaperSet(context: Context?): Boolean {
        return WallpaperManager.getInstance(context)?.wallpaperInfo?.run {
            isSameString(VideoLiveWallpaperService::class.java.name, serviceName, true) && isSameString(
                context?.packageName,
                packageName,
                true
            )
        } ?: false
    }

    /**
     * If the gravity wallpaper is already active, the service is started and the choice is saved
     * directly. Otherwise the picker opens with request code 3002, which the activity receives in
     * onActivityResult.
     */
    fun setGravityWallpaper(wallpaper:GravityWallpaper?,activity: Activity) {
        if (isGravityWallpaperSet(activity)){
            GravityWallpaperService.start(activity)
            AppConfig.saveResource(2, null)
            WallpaperRepository.saveUsedGravityWallpaper(wallpaper)
        }else{
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, GravityWallpaperService::class.java)
            )
            try {
                activity.startActivityForResult(intent, 3002)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }

    fun setVideoWallpaper(video:Video?,activity: Activity) {
        if (isVideoWallpaperSet(activity)){
            // The running service is refreshed instead of started, and the video is saved under
            // resource 2.
            VideoLiveWallpaperService.refresh(activity)
            AppConfig.saveResource(2, video)
        }else{
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, VideoLiveWallpaperService::class.java)
            )
            try {
                activity.startActivityForResult(intent, 3002)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }
    /**
     * This does nothing unless this app's video wallpaper is the active one.
     */
    fun startVideoWallpaper(activity: Activity) {
        if (isVideoWallpaperSet(activity)){
            VideoLiveWallpaperService.start(activity)
        }
    }
}
