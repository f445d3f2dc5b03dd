package com.quarolor.mvshow.video.pay.base

import androidx.viewbinding.ViewBinding

/**
 * Empty default block applied to a view binding.
 */
internal object BaseViewHolderKtGetViewBinding1 : (ViewBinding) -> Unit {
    private fun onViewBinding(binding: ViewBinding) {

    }

    /**
     * Ignores the binding, so invoking this has no effect.
     */
    override fun invoke(binding: ViewBinding) {
        onViewBinding(binding)
    }
}
