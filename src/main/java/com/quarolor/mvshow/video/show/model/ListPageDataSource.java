package com.quarolor.mvshow.video.show.model;

import com.quarolor.mvshow.video.entity.Video;

import java.util.List;

/**
 * Subclasses read pageNumber when loading a page. setPageNumber only stores the value and does not
 * trigger a load.
 */
public abstract class ListPageDataSource {
    protected int pageNumber;

    public enum DATA_SOURCE {
        HISTORY, COLLECT, DOWNLOAD, LIKE, USED
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public abstract int getItemCount();

    public abstract void loadPage(boolean reset, DataCallback callback);

    public abstract int getTotalCount();

    public interface DataCallback {
        void onDataLoaded(List<Video> videoList);
    }
}
