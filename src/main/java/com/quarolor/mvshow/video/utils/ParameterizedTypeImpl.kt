/*
 * Reflective ParameterizedType for java.util.List with clazz as its single type argument and no
 * owner type; for example, String::class.java gives List<String>.
 */
package com.quarolor.mvshow.video.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.List

internal class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }
    override fun getOwnerType(): Type? {
        return null
    }
    override fun getRawType(): Type {
        return List::class.java
    }
}
