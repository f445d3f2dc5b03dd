/*
 * Lazily picks one PermissionChecker and caches it in a static field for later calls. It takes the
 * first vendor helper whose isMiui reports true, in the order Oppo, Meizu, Xiaomi, Vivo, Huawei,
 * and otherwise falls back to a base helper keyed "common".
 */
package com.quarolor.mvshow.video.show.model;

import androidx.annotation.NonNull;

import com.quarolor.mvshow.video.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelperFactory {

    private static PermissionChecker helper;

    @NonNull
    public static PermissionChecker getHelper() {
        if (helper == null) {
            synchronized (PermissionHelperFactory.class) {
                // Vendor order decides the winner if several checks match; fresh helper instances
                // are built on every search.
                for (PermissionChecker h : createHelpers()) {
                    if (h.isMiui()) {
                        helper = h;
                        break;
                    }
                }
                if (helper == null)
                    helper = new BasePermissionHelper("common");

            }
            Logger.logVerbose("device:" + helper.getKey());
        }

        return helper;
    }

    private static List<PermissionChecker> createHelpers() {
        List<PermissionChecker> list = new ArrayList<>();
        list.add(new OppoPermissionHelper("oppo"));
        list.add(new MeizuPermissionHelper("meizu"));
        list.add(new MiuiPermissionModel("xiaomi"));
        list.add(new VivoPermissionHelper("vivo"));
        list.add(new HuaweiPermissionHelper("huawei"));
        return list;
    }
}
