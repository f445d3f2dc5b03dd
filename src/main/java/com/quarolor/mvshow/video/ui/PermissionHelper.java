/*
 * Turns requested permission strings into display titles. describePermissions parses a key and
 * title list from the permission_info string resource, then walks the requested permissions in
 * order. It adds a fixed title for the one special dialer key and, for every other permission, the
 * title of each resource entry whose key matches. Permissions with no matching entry add nothing,
 * and the resulting list is logged before it is returned.
 */
package com.quarolor.mvshow.video.ui;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.JsonUtils;
import com.quarolor.mvshow.video.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限帮助类
 */
public class PermissionHelper {
    public class PermissionInfo {
        @SerializedName("key")
        String key;
        @SerializedName("title")
        String title;
    }

    public static List<String> describePermissions(Context context, String[] permissions) {
        List<String> permissionTitles = new ArrayList<>();
        // Null or empty input returns the empty list without reading the resource.
        if (permissions == null || permissions.length == 0)
            return permissionTitles;
        List<PermissionInfo> permissionInfos = JsonUtils.fromJsonList(context.getString(R.string.permission_info), PermissionInfo[].class);
        for (int i = 0; i < permissions.length; i++) {
            if ("permission.ring.mvshow.DEFAULT_DAIL".equals(permissions[i])) {
                permissionTitles.add("设为默认拨号器");
                continue;
            }
            // The loop does not stop after the first hit, so a key listed twice in the resource
            // adds its title twice.
            for (int j = 0; j < permissionInfos.size(); j++) {
                if (permissionInfos.get(j).key.equals(permissions[i])) {
                    permissionTitles.add(permissionInfos.get(j).title);
                }
            }
        }
        Logger.logVerbose(permissionTitles.toString());
        return permissionTitles;
    }
}
