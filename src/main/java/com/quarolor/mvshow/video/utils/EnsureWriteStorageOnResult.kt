/*
 * Shows the storage permission toast and opens the app settings screen only when openSettings is
 * true.
 */
package com.quarolor.mvshow.video.utils

import com.hnzht.wallpaper.yy.R

/**
 * 确保保存内容权限的授权后的回调
 */
internal class EnsureWriteStorageOnResult : (Boolean) -> Unit {

    override fun invoke(openSettings: Boolean) {
        ToastUtils.showToastById(R.string.plz_grant_storage)
        if (openSettings) {
            PermissionTool.openAppSettings()
        }
    }
}
