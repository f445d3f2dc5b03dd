/*
 * Clickable text span that does nothing when tapped.
 */
package com.quarolor.mvshow.video.utils;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
    }
}
