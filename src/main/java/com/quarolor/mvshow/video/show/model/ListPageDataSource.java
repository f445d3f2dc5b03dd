package com.quarolor.mvshow.video.show.model;

import com.quarolor.mvshow.video.entity.Video;

import java.util.List;

/**
 * Subclasses read wallpaperType when loading a page. setWallpaperType only stores the value and
 * does not trigger a load.
 */
public abstract class ListPageDataSource {
    protected int wallpaperType;

    public enum DATA_SOURCE {
        HISTORY, COLLECT, DOWNLOAD, LIKE, USED
    }

    public void setWallpaperType(int wallpaperType) {
        this.wallpaperType = wallpaperType;
    }

    public abstract int getEmptyTextRes();

    public abstract void loadPage(boolean reset, DataCallback callback);

    public abstract int getTitleRes();

    public interface DataCallback {
        void onDataLoaded(List<Video> videoList);
    }
}
