/*
 * Holds one Room database over the Video and GravityWallpaper tables, stored in videowallpaper1.db
 * and opened with the application context. getInstance builds it lazily with double-checked
 * locking on the volatile field and allows main-thread queries, so DAO calls run synchronously on
 * whatever thread makes them.
 */
package com.quarolor.mvshow.video.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quarolor.mvshow.video.App;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;

@Database(entities = {Video.class, GravityWallpaper.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    
    private volatile static AppDatabase sInstance = null;
    
    public abstract WallpaperDao wallpaperDao();
    
    public static AppDatabase getInstance() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(App.getInstance(), AppDatabase.class, "videowallpaper1.db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return sInstance;
    }
}
