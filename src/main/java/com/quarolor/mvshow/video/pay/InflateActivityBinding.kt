/*
 * Builds a view binding for an activity by reflectively finding the binding class's static
 * inflate(LayoutInflater) and calling it with the activity's inflater.
 */
package com.quarolor.mvshow.video.pay

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class InflateActivityBinding(
    private val activity: Activity,
    private val bindingClass: Class<out ViewBinding>
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because inflate is static; a class without that method makes
        // getMethod throw NoSuchMethodException.
        return inflate.invoke(null, layoutInflater) as ViewBinding
    }
}
