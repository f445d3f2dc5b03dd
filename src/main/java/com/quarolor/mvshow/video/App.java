/*
 * Application entry point that sets up storage and two image stacks in every process, and
 * lifecycle tracking plus further app initialization only when ProcessUtils.isCurrentProcess
 * passes and privacy was accepted. The lifecycle callbacks keep two counters.
 * Started-minus-stopped activities decide background state and trigger a splash ad on return to
 * the foreground. Created-minus-destroyed activities are exposed as an alive count. While
 * MainActivity exists, a main-thread handler adds elapsed time to the stored total usage every
 * minute, and once more when it is destroyed. Memory-pressure callbacks are forwarded to Glide.
 */
package com.quarolor.mvshow.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.quarolor.mvshow.video.reward.RewardVideoManager;
import com.quarolor.mvshow.video.base.ActivityTracker;
import com.quarolor.mvshow.video.image.core.ImageConfig;
import com.quarolor.mvshow.video.image.core.ImageInitializer;
import com.quarolor.mvshow.video.image.loader.config.ImageConfigs;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.splash.SplashActivity;
import com.quarolor.mvshow.video.splash.SplashAdActivity;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.ProcessUtils;
import com.quarolor.mvshow.video.utils.ThreadUtils;
import com.tencent.mmkv.MMKV;

public class App extends MultiDexApplication {
    
    /**
     * Assigned at the start of onCreate, so getInstance returns null before the application object
     * is created.
     */
    private static App sApp;

    public static App getInstance() {
        return sApp;
    }

    /**
     * Set on MainActivity creation and resume, cleared on its destruction; null whenever no
     * MainActivity exists.
     */
    public Activity mMainActivity;

    /**
     * Started minus stopped activities; zero means nothing is visible, which is what isBackground
     * reports and what onActivityStarted uses to detect a return to the foreground.
     */
    private int mActivityCount = 0;
    /**
     * Created minus destroyed activities.
     */
    private int mActivityAliveCount = 0;
    /**
     * Start of the usage interval not yet added to the stored total; reset after each report so no
     * time is counted twice.
     */
    private long mAppForegroundUsageStartTime;

    /**
     * Bound to the main looper, the same thread that runs lifecycle callbacks, so the usage fields
     * are only touched from one thread.
     */
    private final Handler mAppForegroundUsageHandler = new Handler(Looper.getMainLooper());
    // Adds the elapsed foreground time once a minute while MainActivity is alive.
    private final Runnable mAppForegroundUsageRunnable = new Runnable() {
        @Override
        public void run() {
            reportAppUsageStats();
            // Reposts itself, so reporting continues until onActivityDestroyed removes it.
            mAppForegroundUsageHandler.postDelayed(this, 60000);
        }
    };

    /**
     * If this is never registered, the counters stay at zero, so isBackground returns true and no
     * splash ad or usage reporting happens.
     */
    private void registerLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                mActivityAliveCount++;
                Logger.logVerbose(activity.getClass().getCanonicalName());
                if (activity instanceof MainActivity) {
                    mMainActivity = activity;

                    mAppForegroundUsageStartTime = System.currentTimeMillis();
                    // Removing any pending runnable before posting keeps a single reporting loop
                    // even if MainActivity is created again.
                    mAppForegroundUsageHandler.removeCallbacks(mAppForegroundUsageRunnable);
                    mAppForegroundUsageHandler.postDelayed(mAppForegroundUsageRunnable, 60000);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The first start after all activities stopped is a cold launch or a return from
                // background; the check runs before the increment below, so it sees the previous
                // count.
                if (mActivityCount == 0) {
                    // Splash screens are excluded so a splash activity does not launch another
                    // splash ad over itself; the 300 ms delay defers the start until after the
                    // current start finishes.
                    if (AppConfig.isAdEnabled() && !(activity instanceof SplashActivity) && !(activity instanceof SplashAdActivity)) {
                        ThreadUtils.postMainDelayed(() -> SplashAdActivity.start(activity), 300);
                    }
                    
                    RewardVideoManager.INSTANCE.resetLoading();
                }
                ActivityTracker.getInstance().activityStarted(activity);
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof MainActivity) {
                    mMainActivity = activity;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                mActivityCount--;
                ActivityTracker.getInstance().activityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                mActivityAliveCount--;
                ActivityTracker.getInstance().removeActivity(activity);
                if (activity instanceof MainActivity) {
                    mMainActivity = null;

                    // The periodic report is cancelled first, then the final partial interval is
                    // added, e.g. 25 000 ms since the last minute report adds 25 000.
                    mAppForegroundUsageHandler.removeCallbacks(mAppForegroundUsageRunnable);
                    reportAppUsageStats();
                }
            }
        });
    }

    private void reportAppUsageStats() {
        // Example: stored total 120 000, interval 60 000 ms, gives a new total of 180 000; the
        // start is then reset to now.
        long duration = System.currentTimeMillis() - mAppForegroundUsageStartTime;
        AppConfig.setAppUsageTotalDuration(AppConfig.getAppUsageTotalDuration() + duration);
        mAppForegroundUsageStartTime = System.currentTimeMillis();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public int getActivityAliveCount() {
        return mActivityAliveCount;
    }

    public boolean isBackground() {
        return mActivityCount == 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        long startTime = System.currentTimeMillis();
        sApp = this;
        // From API 28, WebView needs a distinct data directory per process, so non-main processes
        // get their process name as suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.equals(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Runs in every process, not only the main one.
        MMKV.initialize(this);

        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(getApplicationContext());
        // Downsampling decodes large images at a reduced size instead of full resolution.
        builder.setDownsampleEnabled(true);
        builder.setResizeAndRotateEnabledForNetwork(true);
        // Encoded bytes are pooled in Java memory and decoding stays in Java, so the pipeline
        // needs none of Fresco's native libraries.
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        builder.experiment().setNativeCodeDisabled(true);
        ImagePipelineConfig config = builder.build();
        Fresco.initialize(getApplicationContext(), config);

        // The app's own image loader is configured separately from Fresco, with default configs.
        com.quarolor.mvshow.video.image.core.ImageConfig.Builder builder2 = ImageConfig.newBuilder();
        builder2.setImageConfigs(ImageConfigs.getDefaults());
        builder2.setDebugMode(true);
        ImageInitializer.initialize(builder2.build());

        if (ProcessUtils.isCurrentProcess(this, null)) {
            if (AppConfig.isPrivacyAccepted()) {
                registerLifecycle();
                AppInitializer.Companion.getInstance().init(this);
            }
        }

        // The first-launch time is stored only while none has been saved (0), so later launches
        // keep the original value.
        if (AppConfig.getLastAppTime() == 0) AppConfig.saveLastAppTime();
        
        Logger.printInfo("Mango", "=============== initDuration = " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.logVerbose("onLowMemory");
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.logVerbose("onTrimMemory");
        Glide.get(this).onTrimMemory(level);
    }
}
