/*
 * Pages history videos for the inherited wallpaper type through
 * WallpaperRepository.getVideosByType, 20 per call, and passes each page straight to the callback.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Video;

import java.util.List;

public class HistoryDataSource extends ListPageDataSource {
    private int pageOffset = 1;

    @Override
    public void loadPage(boolean refresh, DataCallback callback) {
        if (refresh) {
            // A refresh resets the offset to 0 and each further call adds 20, giving offsets 0,
            // 20, 40 after a refresh.
            pageOffset = 0;
        } else {
            pageOffset += 20;
        }
        List<Video> videos = WallpaperRepository.getVideosByType(wallpaperType, pageOffset, 20);
        if (callback != null) {
            callback.onDataLoaded(videos);
        }
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.no_history;
    }

    @Override
    public int getTitleRes() {
        return R.string.history;
    }
}
