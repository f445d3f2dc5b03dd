/*
 * Holds one shared MMKV store and exposes persisted settings as delegated properties built by the
 * property factories over that store.
 */
package com.quarolor.mvshow.video.utils

import com.tencent.mmkv.MMKV

/**
 * App settings stored in MMKV.
 */
object AppSettings {

    /**
     * Multi-process mode lets the app's processes share this default store.
     */
    val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

    // 首次打开支付优惠券的时间
    var firstOpenPayCouponTime: Long by longProperty(key = "k_fispotim")

    init {
        boolProperty("firstStart", true)
        boolProperty()
        intProperty("try_ocr")
        boolProperty("k_isIbu") // 是否强制IBU
        boolProperty("k_report_ibu") // IBU上报完成
        stringProperty("k_wx_name")
        stringProperty("k_wx_avatar")

        MMKV.mmkvWithID("no_clear")
    }
}
