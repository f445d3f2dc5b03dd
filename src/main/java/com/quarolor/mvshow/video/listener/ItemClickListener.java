/*
 * Callback for a click on one list item, with its view, data item and position.
 */
package com.quarolor.mvshow.video.listener;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemViewClick(View view, T item, int position);
}
