/*
 * Builds a view binding for an activity by reflectively calling the binding class's static
 * inflate(LayoutInflater) with the activity's inflater, giving a new view tree on every invoke.
 */
package com.quarolor.mvshow.video.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class InflateActivityBinding(
    private val activity: Activity,
    private val bindingClass: Class<out ViewBinding>
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // A null receiver works only because inflate is static; a class without that method throws
        // NoSuchMethodException here.
        val m = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ViewBinding
        return m
    }

}
