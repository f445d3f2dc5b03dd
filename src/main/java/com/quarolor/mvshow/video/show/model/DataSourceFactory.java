/*
 * Maps a DATA_SOURCE value to a fresh ListPageDataSource subclass, so each call returns a new
 * instance with its own page offset.
 */
package com.quarolor.mvshow.video.show.model;

public class DataSourceFactory {
    public static ListPageDataSource create(ListPageDataSource.DATA_SOURCE source) {
        switch (source) {
            case USED:
                return new UsedDataSource();
            case LIKE:
                return new LikeDataSource();
            case COLLECT:
                return new CollectDataSource();
            case DOWNLOAD:
                return new DownloadDataSource();
            case HISTORY:
                return new HistoryDataSource();
            // Any other enum value returns null, so callers must check it; a null source throws
            // NullPointerException at the switch.
            default:
                return null;
        }
    }
}
