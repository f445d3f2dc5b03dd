/*
 * Uses a Sku's customBusinessType value as its integer identifier.
 */
package com.quarolor.mvshow.video.mine

import com.tools.pay.entity.Sku

fun skuId(sku: Sku): Int {
    return sku.customBusinessType
}
