/*
 * View holder that keeps a binding and runs the optional block on it.
 */
package com.quarolor.mvshow.video.pay.base

import androidx.viewbinding.ViewBinding

open class BaseViewHolderWithBinding<VB : ViewBinding>(
    val binding: VB,
    block: ((VB) -> Unit)? = null
) : BaseViewHolder(binding.root, { block?.invoke(binding) })
