/*
 * Builds a view binding for a fragment by reflectively finding the binding class's static
 * inflate(LayoutInflater) and calling it with the fragment's inflater.
 */
package com.quarolor.mvshow.video.pay

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class InflateFragmentBinding(
    private val fragment: Fragment,
    private val bindingClass: Class<out ViewBinding>
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = fragment.layoutInflater
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because inflate is static; a class without that method makes
        // getMethod throw NoSuchMethodException.
        return inflate.invoke(null, layoutInflater) as ViewBinding
    }
}
