/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.quarolor.mvshow.video.listener;

public interface Callback2<T> {
    void call(T t);
}
