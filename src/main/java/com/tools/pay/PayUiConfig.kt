package com.tools.pay

import android.app.Activity
import android.widget.ImageView

/**
 * 自定义支付 UI. [avatarLoader] fills the avatar on the subscription page; [showAction] and
 * [dismissAction], when set, replace the built-in PayDialog.
 */
class PayUiConfig(
    val avatarLoader: (ImageView) -> Unit,
    val showAction: ((Activity) -> Unit)? = null,
    val dismissAction: ((Activity) -> Unit)? = null,
)
