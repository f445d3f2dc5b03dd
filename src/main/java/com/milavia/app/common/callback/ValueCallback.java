/*
 * One-method callback that receives a single value of type T.
 */
package com.milavia.app.common.callback;

public interface ValueCallback<T> {

    void call(T value);
}
