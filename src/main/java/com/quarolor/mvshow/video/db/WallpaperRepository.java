/*
 * Wraps WallpaperDao in static helpers that run synchronously on the calling thread against the
 * AppDatabase singleton. Several writers share one pattern: look up the stored row by videoId (or
 * id for GravityWallpaper), copy selected fields onto it and update it, or insert the passed
 * object when no row exists. Inserts go through insertVideo or saveGravityWallpaper, which trim
 * the oldest 300 rows once a table holds more than 1000. The two save-used methods post a Blank
 * event on the default EventBus after writing.
 */
package com.quarolor.mvshow.video.db;

import android.text.TextUtils;

import com.quarolor.mvshow.video.misc.Blank;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.utils.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class WallpaperRepository {
    public static final String TAG = "com.quarolor.mvshow.video.db.a";

    /**
     * The flag is also set on the caller's object. When no row exists, that whole object is
     * inserted, carrying its other fields, not just collect.
     */
    public static void collectVideo(Video video, boolean b) {
        if (video == null) {
            return;
        }

        Logger.printVerbose(TAG, "collectVideo:" + video.toShort() + "to:" + b);
        video.collect = b;
        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(video.videoId);
        if (videoByVideoId != null) {
            videoByVideoId.collect = b;
            AppDatabase.getInstance().wallpaperDao().update(videoByVideoId);
        } else {
            insertVideo(video);
        }
    }

    /**
     * The count is checked before inserting. With 1001 rows, the 300 lowest-vid rows go, leaving
     * 701, and the insert makes 702; at exactly 1000 nothing is trimmed and the table reaches
     * 1001.
     */
    public static void saveGravityWallpaper(GravityWallpaper video) {
        int i = AppDatabase.getInstance().wallpaperDao().countGravityWallpapers();
        if (i > 1000) {
            AppDatabase.getInstance().wallpaperDao().deleteOldestGravityWallpapers();
        }
        AppDatabase.getInstance().wallpaperDao().insertGravityWallpapers(video);
    }

    /**
     * Same cap applied to Video. Trimming follows insertion order only, so old collected, liked or
     * used videos are deleted too.
     */
    public static void insertVideo(Video video) {
        int i = AppDatabase.getInstance().wallpaperDao().countVideos();
        if (i > 1000) {
            AppDatabase.getInstance().wallpaperDao().deleteOldestVideos();
        }

        AppDatabase.getInstance().wallpaperDao().insert(video);
    }

    /**
     * Reads the stored flag rather than the passed object's, so a video with no row reports false.
     */
    public static boolean isCollected(Video video) {
        if (video == null) {
            return false;
        }

        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(video.videoId);
        if (videoByVideoId != null) {
            return videoByVideoId.collect;
        }

        return false;
    }

    public static boolean delete(Video... vs) {
        return AppDatabase.getInstance().wallpaperDao().delete(vs) > -1;
    }

    /**
     * Returns the stored isLike flag; a null video or one with no row gives false.
     */
    public static boolean isVideoCollected(Video t) {
        if (t == null) {
            return false;
        }

        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(t.videoId);
        if (videoByVideoId != null) {
            return videoByVideoId.isLike;
        }

        return false;
    }

    /**
     * Same lookup-update-or-insert flow as collectVideo, applied to the isLike flag.
     */
    public static void likeVideo(Video video, boolean b) {
        if (video == null) {
            return;
        }

        Logger.printVerbose(TAG, "likeVideo:" + video.toShort() + "to:" + b);
        video.isLike = b;
        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(video.videoId);
        if (videoByVideoId != null) {
            videoByVideoId.isLike = b;
            AppDatabase.getInstance().wallpaperDao().update(videoByVideoId);
        } else {
            insertVideo(video);
        }
    }

    public static GravityWallpaper getGravityWallpaper(long id) {
        return AppDatabase.getInstance().wallpaperDao().getGravityWallpaperById(id);
    }

    public static List<Video> getCollectedVideos(int type, int offset, int limit) {
        return AppDatabase.getInstance().wallpaperDao().getCollectedVideos(type, offset, limit);
    }

    // Drops entries whose downloaded file is gone and clears their stored path.
    public static List<Video> getExistingVideosWithPath(int type, int offset, int limit) {
        // Paging happens before the file check, so a page can come back shorter than limit even
        // when later rows exist.
        List<Video> dbVideos = AppDatabase.getInstance().wallpaperDao().getVideosWithPath(type, offset, limit);
        Iterator<Video> iterator = dbVideos.iterator();
        while (iterator.hasNext()) {
            Video video = iterator.next();
            // TextUtils.isEmpty covers null and empty paths, so those rows are cleared along with
            // ones whose file no longer exists.
            if (!TextUtils.isEmpty(video.path) && new File(video.path).exists()) {
                continue;
            }
            video.path = null;
            update(video);
            // Each cleared row is written back before removal, so later getVideosWithPath queries
            // skip it; removing through the iterator keeps the loop valid while the list shrinks.
            iterator.remove();
        }

        return dbVideos;
    }

    public static List<Video> getVideosByType(int type, int offset, int limit) {
        return AppDatabase.getInstance().wallpaperDao().getVideosByType(type, offset, limit);
    }

    public static List<Video> getLikedVideos(int type, int offset, int limit) {
        return AppDatabase.getInstance().wallpaperDao().getLikedVideos(type, offset, limit);
    }

    public static List<Video> getUsedVideos(int type, int offset, int limit) {
        return AppDatabase.getInstance().wallpaperDao().getUsedVideos(type, offset, limit);
    }

    public static List<GravityWallpaper> getUsedGravityWallpapers(int offset, int limit) {
        return AppDatabase.getInstance().wallpaperDao().getUsedGravityWallpapers(offset, limit);
    }

    /**
     * Only path is copied onto an existing row, so its flags, cover and playUrl stay as stored.
     */
    public static void saveDownload(Video video) {
        if (video == null) {
            return;
        }

        Logger.printVerbose(TAG, "saveDownload:" + video.toShort());
        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(video.videoId);
        if (videoByVideoId != null) {
            videoByVideoId.path = video.path;
            AppDatabase.getInstance().wallpaperDao().update(videoByVideoId);
        } else {
            insertVideo(video);
        }
    }

    /**
     * Refreshes playUrl and cover on an existing row and keeps its flags and path; a video with no
     * row is inserted whole.
     */
    public static void saveHistory(Video video) {
        if (video == null) {
            return;
        }

        Logger.printVerbose(TAG, "saveHistory:" + video.toShort());

        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(video.videoId);
        if (videoByVideoId != null) {
            videoByVideoId.playUrl = video.playUrl;
            videoByVideoId.cover = video.cover;
            AppDatabase.getInstance().wallpaperDao().update(videoByVideoId);
        } else {
            insertVideo(video);
        }
    }

    /**
     * Marks the video used and stamps useTime with the current milliseconds, the key getUsedVideos
     * sorts by; the event goes out after the write on both branches.
     */
    public static void saveUsed(Video video) {
        if (video == null) {
            return;
        }

        Logger.printVerbose(TAG, "saveUsed:" + video.toShort());
        Video videoByVideoId = AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(video.videoId);
        if (videoByVideoId != null) {
            videoByVideoId.playUrl = video.playUrl;
            videoByVideoId.cover = video.cover;
            videoByVideoId.isUsed = true;
            videoByVideoId.useTime = System.currentTimeMillis();
            AppDatabase.getInstance().wallpaperDao().update(videoByVideoId);
        } else {
            video.isUsed = true;
            video.useTime = System.currentTimeMillis();
            insertVideo(video);
        }

        EventBus.getDefault().post(new Blank());
    }

    public static void saveUsedGravityWallpaper(GravityWallpaper video) {
        if (video == null) {
            return;
        }

        Logger.printVerbose(TAG, "saveUsed:" + video.id);

        // Looked up by id rather than vid, so a wallpaper already saved under that id is updated
        // instead of duplicated.
        GravityWallpaper gravityWallpaperById = AppDatabase.getInstance().wallpaperDao().getGravityWallpaperById(
                video.id);
        if (gravityWallpaperById != null) {
            gravityWallpaperById.isUsed = true;
            gravityWallpaperById.useTime = System.currentTimeMillis();
            AppDatabase.getInstance().wallpaperDao().updateGravityWallpapers(gravityWallpaperById);
        } else {
            video.isUsed = true;
            video.useTime = System.currentTimeMillis();
            saveGravityWallpaper(video);
        }

        EventBus.getDefault().post(new Blank());
    }

    /**
     * All videos go to one DAO update call, each matched by its vid.
     */
    public static boolean update(Video... video) {
        return AppDatabase.getInstance().wallpaperDao().update(video) > -1;
    }
}
