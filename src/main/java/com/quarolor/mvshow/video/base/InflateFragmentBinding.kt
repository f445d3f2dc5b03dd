/*
 * Returns a view binding for a fragment by reflectively calling the binding class's static
 * inflate(LayoutInflater) with the fragment's layout inflater, inflating a new view tree on each
 * invoke.
 */
package com.quarolor.mvshow.video.base

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class InflateFragmentBinding(
    private val fragment: Fragment,
    private val bindingClass: Class<out ViewBinding>
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val layoutInflater = fragment.layoutInflater
        val m = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ViewBinding
        return m
    }

}
