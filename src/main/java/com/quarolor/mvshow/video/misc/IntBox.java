/*
 * Wraps one int in a public, mutable field set by the constructor, so holders of the same instance
 * see each change.
 */
package com.quarolor.mvshow.video.misc;

public class IntBox {
    public IntBox(int i) {
        value = i;
    }

    public int value;
}
