/*
 * Pages used items for the inherited wallpaper type from WallpaperRepository, 20 per call, and
 * turns used gravity wallpapers into Video items for the same callback.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;

import java.util.ArrayList;
import java.util.List;

public class UsedDataSource extends ListPageDataSource {
    private int pageOffset = 1;

    @Override
    public void loadPage(boolean refresh, DataCallback callback) {
        if (refresh) {
            // After a refresh the offsets run 0, 20, 40, so each call asks for the next 20 rows.
            pageOffset = 0;
        } else {
            pageOffset += 20;
        }
        List<Video> videos = null;
        // Types 0 and 1 query used videos directly, and type 2 converts used gravity wallpapers
        // into Video items. Any other type delivers null to the callback.
        switch (wallpaperType) {
            case 0:
            case 1:
                videos = WallpaperRepository.getUsedVideos(wallpaperType, pageOffset, 20);
                break;
            case 2:
                // Each gravity wallpaper is converted with toVideo in repository order, so the
                // callback gets a list of the same size and order.
                List<GravityWallpaper> wallpapers = WallpaperRepository.getUsedGravityWallpapers(pageOffset, 20);
                videos = new ArrayList<>();
                for (int i = 0; i < wallpapers.size(); i++) {
                    videos.add(wallpapers.get(i).toVideo());
                }
                break;
        }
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
        return R.string.my_used;
    }
}
