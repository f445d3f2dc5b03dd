/*
 * Lock show model of type 4 whose permission list depends on the current op state, which it checks
 * through PermissionHelperFactory.
 */
package com.quarolor.mvshow.video.show.model;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.App;

public class LockShowModel extends AbstractShowModel {

    @Override
    public int getAdAlertRes() {
        return R.string.ad_alert_fun_v_lock;
    }

    @Override
    public int getSuccessAlertRes() {
        return R.string.success_alert_lock;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String[] getRequiredPermissions() {
        // The check uses the application context. When the op is not allowed, the single custom
        // permission string is returned for the caller to request; otherwise an empty array means
        // there is nothing to ask for.
        if (!PermissionHelperFactory.getHelper().isOpAllowed(App.getInstance().getApplicationContext())) {
            return new String[] {
                    "permission.ring.mvshow.ABOVE_LOCKER"
            };
        }
        return new String[0];
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getTitleRes() {
        return R.string.video_lock;
    }
}
