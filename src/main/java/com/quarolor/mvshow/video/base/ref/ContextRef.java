/*
 * Weak holder typed to Context; getContext returns the referent, or null after collection.
 */
package com.quarolor.mvshow.video.base.ref;

import android.content.Context;

public class ContextRef extends WeakRefHolder<Context> {

    public Context getContext() {
        return super.get();
    }

}
