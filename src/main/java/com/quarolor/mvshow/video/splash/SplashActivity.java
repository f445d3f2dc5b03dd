/*
 * Launch screen that gates the app behind a privacy consent flow and then shows an optional splash
 * ad before opening MainActivity. After consent it posts a delayed fallback to the home page,
 * starts loading the ad, and calls StartupHelper.start. The ad SDK callbacks cancel that fallback
 * and then either show the ad or go home. EventBus events sent when ad initialization completes
 * trigger a new load attempt. If the activity is not the root of its task, it finishes without
 * showing anything.
 */
package com.quarolor.mvshow.video.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.ad.sdk.e_2;
import com.milavia.ad.sdk.g;
import com.milavia.ad.sdk.h;
import com.milavia.ad.sdk.k;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.App;
import com.quarolor.mvshow.video.AppInitializer;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.reward.RewardVideoManager;
import com.quarolor.mvshow.video.databinding.ActivitySplashBinding;
import com.quarolor.mvshow.video.dialog.PrivacyStep1Dialog;
import com.quarolor.mvshow.video.dialog.PrivacyStep2Dialog;
import com.quarolor.mvshow.video.event.AdInitEvent;
import com.quarolor.mvshow.video.event.FunAdSdkInitEvent;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.quarolor.mvshow.video.utils.StartupHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the delayed goToHomePage; removeCallbacksAndMessages(null) in the ad callbacks cancels
     * it.
     */
    private Handler mHandler = new Handler();

    private ActivitySplashBinding mBinding;

    /**
     * The Boolean is unboxed, so the dialog must pass a non-null value.
     */
    private void continueIfAccepted(Runnable action, Boolean isAccepted) {
        if (isAccepted) {
            action.run();
        } else {
            finish();
        }
    }

    private void OnPrivacyAccepted() {
        // The home page opens after 6000 ms with ads enabled and after 1000 ms without, unless an
        // ad callback cancels the timer first.
        long duration = AppConfig.isAdEnabled() ? 6000 : 1000;
        mHandler.postDelayed(this::goToHomePage, duration);
        // Loading starts only when both isAdEnabled() and g.i() return true.
        if (AppConfig.isAdEnabled() && g.i()) {
            doLoadSplashAd();
        }
        StartupHelper.start(this);
    }

    private void checkPravicy() {
        // The dialogs appear only when isVideoBubbleAllowed() is true and consent has not yet been
        // stored; otherwise the flow continues at once.
        if (AppConfig.isVideoBubbleAllowed() && !AppConfig.isPrivacyAccepted()) {
            showPrivacyStep1(this::acceptPrivacyAndInit);
        } else {
            OnPrivacyAccepted();
        }
    }

    private void doLoadSplashAd() {
        h.a requestBuilder = new h.a();
        requestBuilder.d(getResources().getString(R.string.splash_sid));
        requestBuilder.c(ScreenUtils.getScreenWidthDp(this));
        requestBuilder.b(ScreenUtils.getScreenHeightDp(this));
        h request = requestBuilder.a();

        // Without an SDK instance the activity goes home right away instead of waiting for the
        // fallback.
        if (RewardVideoManager.INSTANCE.getAdSdk() == null) {
            goToHomePage();
            return;
        }
        RewardVideoManager.INSTANCE.getAdSdk().c(this, request, new e_2() {
            @Override
            public void a(String s) {
                // Cancels the fallback timer so it cannot navigate away while the ad is being
                // shown.
                mHandler.removeCallbacksAndMessages(null);
                if (!isFinishing() && !isDestroyed()) {
                    doShowSplashAd();
                }
            }

            @Override
            public void onError(String s) {
                mHandler.removeCallbacksAndMessages(null);
                if (!isFinishing() && !isDestroyed()) {
                    goToHomePage();
                }
            }
        });
    }

    private void doShowSplashAd() {
        if (RewardVideoManager.INSTANCE.getAdSdk() == null) {
            goToHomePage();
            return;
        }
        RewardVideoManager.INSTANCE.getAdSdk().b(this, mBinding.adView, getString(R.string.splash_sid), new k() {
            @Override
            public void a(String s) {
                // The ad's callback is the only path from a shown ad to the home page.
                goToHomePage();
            }
        });
    }

    private void goToHomePage() {
        // Forwards the launch intent's extras so MainActivity receives whatever started the app.
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        finish();
    }

    private void showPrivacyStep1(@NonNull Runnable action) {
        new PrivacyStep1Dialog(this, agreed -> onPrivacyStep1Result(action, agreed)).show();
    }

    private void showPrivacyStep2(@NonNull Runnable action) {
        new PrivacyStep2Dialog(this, isAccepted -> continueIfAccepted(action, isAccepted)).show();
    }

    /**
     * Stores consent before initializing the app, so the check in checkPravicy passes on the next
     * launch.
     */
    private void acceptPrivacyAndInit() {
        AppConfig.setPrivacyAccepted(true);
        AppInitializer.Companion.getInstance().init(App.getInstance());
        OnPrivacyAccepted();
    }

    private void retryPrivacyStep1(Runnable action) {
        showPrivacyStep1(action);
    }

    /**
     * Declining step 1 opens step 2. Accepting step 2 returns to step 1, and declining step 2
     * finishes the activity. Accepting step 1 runs the action, which is acceptPrivacyAndInit.
     */
    private void onPrivacyStep1Result(Runnable action, Boolean isAccepted) {
        if (isAccepted) {
            action.run();
        } else {
            showPrivacyStep2(() -> retryPrivacyStep1(action));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Back is ignored so the splash cannot be skipped.
     */
    @Override
    public void onBackPressed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdInitComplete(AdInitEvent event) {
        doLoadSplashAd();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; it runs before the task-root check, so
        // an early finish still reaches that pairing.
        EventBus.getDefault().register(this);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // When started on top of an existing task it closes without showing the dialogs.
        if (!isTaskRoot()) {
            Logger.printVerbose("Mango", "launch from other app, not task root");
            finish();
            return;
        }
        checkPravicy();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFunAdSdkInitComplete(FunAdSdkInitEvent event) {
        if (AppConfig.isAdEnabled()) {
            doLoadSplashAd();
        }
    }
}
