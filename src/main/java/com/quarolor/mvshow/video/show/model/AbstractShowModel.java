/*
 * Empty layer over BaseShowModel; the lock and wallpaper show models extend it, while
 * DownloadShowModel extends BaseShowModel directly.
 */
package com.quarolor.mvshow.video.show.model;

public abstract class AbstractShowModel extends BaseShowModel {

}
