/*
 * Shows a splash ad over the current screen, then closes itself. start opens it only when ads are
 * enabled. onCreate builds the same request as SplashActivity from the sid string and the screen
 * size in dp. It finishes on a load error, on the shown ad's callback, when no SDK instance
 * exists, or after a 5000 ms timeout. Back presses are ignored.
 */
package com.quarolor.mvshow.video.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.milavia.ad.sdk.e_2;
import com.milavia.ad.sdk.h;
import com.milavia.ad.sdk.k;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.reward.RewardVideoManager;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.utils.ScreenUtils;

public class SplashAdActivity extends BaseActivity {
    private Handler mHandler = new Handler();

    public static void start(Activity activity) {
        // Launches only when isAdEnabled() returns true, with no transition animation.
        if (AppConfig.isAdEnabled()) {
            activity.startActivity(new Intent(activity, SplashAdActivity.class));
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FrameLayout adView = findViewById(R.id.ad_view);
        h.a requestBuilder = new h.a();
        requestBuilder.d(getResources().getString(R.string.splash_sid));
        requestBuilder.c(ScreenUtils.getScreenWidthDp(this));
        requestBuilder.b(ScreenUtils.getScreenHeightDp(this));
        h request = requestBuilder.a();

        if (RewardVideoManager.INSTANCE.getAdSdk() == null) {
            finish();
            return;
        }
        RewardVideoManager.INSTANCE.getAdSdk().c(this, request, new e_2() {
            @Override
            public void a(String s) {
                // Cancels the 5000 ms timeout so it does not close the ad while it is on screen.
                mHandler.removeCallbacksAndMessages(null);
                if (!isFinishing() && !isDestroyed()) {
                    // Checks the SDK again inside the callback before using it.
                    if (RewardVideoManager.INSTANCE.getAdSdk() == null) {
                        finish();
                        return;
                    }
                    RewardVideoManager.INSTANCE.getAdSdk().b(SplashAdActivity.this, adView, getString(R.string.splash_sid), new k() {
                        @Override
                        public void a(String s) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String s) {
                finish();
            }
        });
        // Caps the wait at 5000 ms if neither callback has closed the screen by then.
        mHandler.postDelayed(this::finish, 5000);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout so finish is not called after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
