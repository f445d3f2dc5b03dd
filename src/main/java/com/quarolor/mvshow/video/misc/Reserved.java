/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.quarolor.mvshow.video.misc;

public class Reserved {
}
