/*
 * Pages liked videos of the inherited wallpaper type from WallpaperRepository, 20 per call, with
 * no empty text beyond the generic no-data string.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Video;

import java.util.List;

public class LikeDataSource extends ListPageDataSource {
    private int pageOffset = 1;

    @Override
    public void loadPage(boolean refresh, DataCallback callback) {
        if (refresh) {
            // After a refresh the offsets go 0, 20, 40, each call reading the next 20 rows.
            pageOffset = 0;
        } else {
            pageOffset += 20;
        }
        List<Video> videos = WallpaperRepository.getLikedVideos(wallpaperType, pageOffset, 20);
        if (callback != null) {
            callback.onDataLoaded(videos);
        }
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.no_data;
    }

    @Override
    public int getTitleRes() {
        return R.string.my_like;
    }
}
