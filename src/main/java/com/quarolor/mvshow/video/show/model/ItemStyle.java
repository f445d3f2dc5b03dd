/*
 * One list item style, given as an icon drawable id, a name and an item layout id.
 */
package com.quarolor.mvshow.video.show.model;

public interface ItemStyle {
    int getIconRes();
    String getName();
    int getLayoutRes();
}
