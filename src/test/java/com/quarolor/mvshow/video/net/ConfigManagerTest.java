/*
 * Checks the start-up fetch of remote config and both channel lists through the splash screen's
 * privacy dialog, and checks that a stopped backend leaves stored values in place. Both tests
 * first wait until neither HTTP client has a call running, since a fetch from an earlier start in
 * the same JVM could otherwise overwrite what the test sets up. The local waitFor polls up to 200
 * times at 25 ms, idling the main looper between polls so that Retrofit callbacks posted there can
 * run.
 */
package com.quarolor.mvshow.video.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.hnzht.wallpaper.yy.R;
import com.milavia.app.common.net.CommonHttpClient;
import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: remote config and both channel lists fetched at start, against the fake backend. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    @Test
    public void acceptingPrivacyAtFirstStartStoresServedConfigAndChannels() {
        // A first start: nothing stored (stored values can outlive a test in this JVM).
        waitFor(ConfigManagerTest::idle);
        // Clearing the store makes this a first start, so the splash screen shows the privacy
        // dialog.
        KeyValueStore.getInstance().clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idle runs what the splash screen posted, so the dialog is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.accept).performClick();

        // All three values are polled together because config and channels come from separate
        // requests that can finish in either order.
        waitFor(() -> AppConfig.getDrawAdInterval() == 5
                && AppConfig.getChannels(0).size() == 3 && AppConfig.getChannels(1).size() == 3);
        assertEquals(4, AppConfig.getFeedAdInterval(0));
        assertEquals(2, AppConfig.getFeedAdOffset(0));
        assertEquals(List.of("精选", "自然", "萌宠"), names(AppConfig.getChannels(0)));
        assertEquals(List.of("壁纸精选", "动漫", "可爱"), names(AppConfig.getChannels(1)));
        // The config file must have been requested at exactly this path.
        assertTrue(FakeBackend.requests().contains("GET /config/ring/yy-baidu-config.json"));
    }

    @Test
    public void stoppedServerLeavesStoredValuesAndDoesNotCrash() {
        // A start-up fetch of this process may still be under way.
        waitFor(ConfigManagerTest::idle);
        Channel kept = new Channel();
        kept.id = 1;
        kept.type = 0;
        kept.name = "推荐";
        AppConfig.saveChannels(0, Collections.singletonList(kept));
        // These stored values are the ones the failed fetches must leave untouched.
        AppConfig.setDrawAdInterval(7);
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads would otherwise go unseen; capturing them lets
        // the test assert that none occurred, and the previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.set(e));
        // With the backend stopped, both fetches fail when they try to connect.
        FakeBackend.stop();
        try {
            ConfigManager.fetchConfig();
            ConfigManager.fetchChannels();
            waitFor(ConfigManagerTest::idle);
        } finally {
            // The backend is restarted in finally so that later tests still have one, even if the
            // wait throws.
            FakeBackend.start();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(uncaught.get());
        assertEquals(7, AppConfig.getDrawAdInterval());
        assertEquals(List.of("推荐"), names(AppConfig.getChannels(0)));
    }

    private static boolean idle() {
        // The client counts as idle only when neither OkHttp dispatcher has a call running; queued
        // calls are not counted by runningCallsCount.
        return ApiClient.getHttpClient().dispatcher().runningCallsCount() == 0
                && CommonHttpClient.getClient().dispatcher().runningCallsCount() == 0;
    }

    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel c : channels) names.add(c.name);
        return names;
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 200 polls of 25 ms, about 5 seconds, before the final assert reports a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
        // Retrofit callbacks of finished calls may still wait on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
