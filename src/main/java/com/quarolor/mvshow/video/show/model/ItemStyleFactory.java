/*
 * Maps an int style code to an ItemStyle: 0 gives videos, 1 gives images, and any other value,
 * negatives included, falls back to gravity.
 */
package com.quarolor.mvshow.video.show.model;

public class ItemStyleFactory {
    public static ItemStyle create(int style) {
        if (style == 0) {
            return new VideosItemStyle();
        }
        if (style == 1) {
            return new ImagesItemStyle();
        }
        return new GravityItemStyle();
    }
}
