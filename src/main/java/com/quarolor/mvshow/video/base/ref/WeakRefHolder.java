/*
 * Base for holders of a weak reference; get returns the referent, or null once it has been
 * collected.
 */
package com.quarolor.mvshow.video.base.ref;

import java.lang.ref.WeakReference;

public abstract class WeakRefHolder<T> {
    
    protected WeakReference<T> ref;

    public T get() {
        return ref.get();
    }
    
}
