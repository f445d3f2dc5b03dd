/*
 * Declares the Room queries for the Video and GravityWallpaper tables. It covers inserts, updates
 * and deletes matched by primary key, counts and oldest-row trims used to cap table size, lookups
 * by videoId or id rather than vid, and paged lists filtered by flags. Lists page with LIMIT and
 * OFFSET; most sort by vid descending (newest insert first), while the used lists sort by useTime.
 */
package com.quarolor.mvshow.video.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;

import java.util.List;

@Dao
public interface WallpaperDao {
    @Insert
    void insert(Video... video);
    
    /**
     * Rows are matched by vid, so the object must carry the vid of a stored row; the returned int
     * counts changed rows.
     */
    @Update
    int update(Video... video);
    
    /**
     * Offset applies after sorting; e.g. offset 20 with limit 10 returns the 21st to 30th newest
     * rows.
     */
    @Query("SELECT * FROM Video ORDER BY vid DESC LIMIT :limit OFFSET :offset")
    List<Video> query(int offset, int limit);
    
    @Query("SELECT COUNT(*) FROM Video")
    int countVideos();

    /**
     * Removes the 300 rows with the smallest vid, the earliest inserted; with fewer rows it
     * removes them all.
     */
    @Query("DELETE FROM Video WHERE vid IN (SELECT vid FROM Video ORDER BY vid LIMIT 300);")
    void deleteOldestVideos();

    /**
     * Matches videoId, not the vid key; the schema has no unique index on videoId, so with
     * duplicates only one row comes back.
     */
    @Query("SELECT * FROM Video WHERE videoId = :videoId")
    Video getVideoByVideoId(long videoId);

    @Delete
    int delete(Video... video);

    /**
     * Room stores booleans as INTEGER 1 or 0, so collect = '1' selects rows whose flag is true.
     */
    @Query("SELECT * FROM Video WHERE type = :type and collect = '1' ORDER BY vid DESC LIMIT :limit OFFSET :offset")
    List<Video> getCollectedVideos(int type, int offset, int limit);

    @Query("SELECT * FROM GravityWallpaper WHERE id = :videoId")
    GravityWallpaper getGravityWallpaperById(long videoId);

    @Query("SELECT * FROM Video WHERE type = :type and isLike = '1' ORDER BY vid DESC LIMIT :limit OFFSET :offset")
    List<Video> getLikedVideos(int type, int offset, int limit);

    @Insert
    void insertGravityWallpapers(GravityWallpaper... video);

    @Query("DELETE FROM GravityWallpaper WHERE vid IN (SELECT vid FROM GravityWallpaper ORDER BY vid LIMIT 300);")
    void deleteOldestGravityWallpapers();

    @Query("SELECT COUNT(*) FROM GravityWallpaper")
    int countGravityWallpapers();

    /**
     * Only NULL paths are excluded; an empty path still matches and is filtered out by the
     * repository afterwards.
     */
    @Query("SELECT * FROM Video WHERE path NOT NULL AND type = :type ORDER BY vid DESC LIMIT :limit OFFSET :offset")
    List<Video> getVideosWithPath(int type, int offset, int limit);

    @Query("SELECT * FROM Video WHERE type = :type ORDER BY vid DESC LIMIT :limit OFFSET :offset")
    List<Video> getVideosByType(int type, int offset, int limit);

    @Query("SELECT * FROM Video WHERE type = :type and isUsed = '1' ORDER BY useTime DESC LIMIT :limit OFFSET :offset")
    List<Video> getUsedVideos(int type, int offset, int limit);

    @Query("SELECT * FROM GravityWallpaper WHERE isUsed = '1' ORDER BY useTime DESC LIMIT :limit OFFSET :offset")
    List<GravityWallpaper> getUsedGravityWallpapers(int offset, int limit);

    @Update
    int updateGravityWallpapers(GravityWallpaper... gravityWallpaperById);
}
