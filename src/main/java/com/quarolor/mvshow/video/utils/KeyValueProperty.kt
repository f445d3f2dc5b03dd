/*
 * Routes a delegated property's reads to decode and writes to encode, using key or, when it is
 * null, the property name; encode's Boolean result is ignored.
 */
package com.quarolor.mvshow.video.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class KeyValueProperty<V>(
    private val key: String?,
    private val decode: (String) -> V,
    private val encode: (String, V) -> Boolean
) : ReadWriteProperty<Any, V> {

    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        return decode(key ?: property.name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        encode(key ?: property.name, value)
    }
}
