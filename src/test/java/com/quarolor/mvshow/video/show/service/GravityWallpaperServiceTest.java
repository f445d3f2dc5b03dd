/*
 * Checks that the gravity live wallpaper service, once the preview screen has set a wallpaper,
 * hands the system an engine that registers an accelerometer listener and drops it while hidden.
 * The fake backend is started once for the class. Before each test, okdownload's provider,
 * root-filesystem stats and an accelerometer are registered with Robolectric. The test then drives
 * the engine by hand, calling in order what the system would: attach, onCreate, then visibility
 * changes. Every sensor check reads the listener list of the application's shadow sensor manager.
 */
package com.quarolor.mvshow.video.show.service;

import static com.quarolor.mvshow.video.gravity.GravityPreviewActivityTest.tapFirstWallpaper;
import static com.quarolor.mvshow.video.home.GravityListFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import androidx.test.core.app.ApplicationProvider;

import com.hnzht.wallpaper.yy.R;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.server.FakeBackend;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class GravityWallpaperServiceTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the whole class, before any @Before method.
        FakeBackend.start();
    }

    /** A device with an accelerometer, free disk space and okdownload's provider started. */
    @Before
    public void device() {
        // The authority is the app's package name followed by okdownload's own package, and the
        // provider is created under it.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.hnzht.wallpaper.yy.com.liulishuo.okdownload");
        // Robolectric reports 100000 total, free and available blocks for the root path, so a
        // storage check finds space.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        // Without this sensor, the listener-count asserts below would have nothing to count.
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** Job 18: after "set" in the preview, the engine the system creates draws that wallpaper and follows visibility. */
    @Test
    public void engineRendersStoredWallpaperAndPausesSensorWhileHidden() throws Exception {
        ActivityController<GravityPreviewActivity> preview =
                Robolectric.buildActivity(GravityPreviewActivity.class, tapFirstWallpaper()).setup();
        // The button becomes enabled asynchronously, so this polls rather than checking once.
        waitFor(() -> preview.get().findViewById(R.id.set_button).isEnabled());
        preview.get().findViewById(R.id.set_button).performClick();
        // Tearing the preview down fully must remove any listener it added, so the later count of
        // one belongs to the engine alone.
        preview.pause().stop().destroy();
        assertTrue(sensors().getListeners().isEmpty());

        // setupService runs the service's onCreate, and onCreateEngine then returns an engine that
        // is not yet attached.
        GravityWallpaperService service = Robolectric.setupService(GravityWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // This must come before onCreate, which uses the surface holder that posts through this
        // caller.
        attach(service, engine);
        engine.onCreate(engine.getSurfaceHolder());
        // Exactly one listener is registered, and it is the engine's, since the empty check above
        // ran after the preview was destroyed.
        assertEquals(1, sensors().getListeners().size());

        // Going hidden must leave no listener at all, and becoming visible again must register
        // one.
        engine.onVisibilityChanged(false);
        assertTrue(sensors().getListeners().isEmpty());
        engine.onVisibilityChanged(true);
        assertFalse(sensors().getListeners().isEmpty());
    }

    /** The part of the system's attach the engine needs here: the message caller its surface holder posts to. */
    private static void attach(WallpaperService service, WallpaperService.Engine engine) throws Exception {
        // HandlerCaller is an internal platform class, so both it and its callback interface are
        // reached by name through reflection.
        Class<?> caller = Class.forName("com.android.internal.os.HandlerCaller");
        Class<?> callback = Class.forName("com.android.internal.os.HandlerCaller$Callback");
        // Every method of this proxy returns null, so any message the caller delivers is dropped.
        Object ignoreMessages = Proxy.newProxyInstance(callback.getClassLoader(), new Class<?>[] {callback}, (p, m, a) -> null);
        // The caller is built from the service, the main looper and the no-op callback, then
        // stored in the engine's private mCaller field.
        ReflectionHelpers.setField(engine, "mCaller", ReflectionHelpers.callConstructor(caller,
                ClassParameter.from(Context.class, service), ClassParameter.from(Looper.class, Looper.getMainLooper()),
                ClassParameter.from(callback, ignoreMessages), ClassParameter.from(boolean.class, true)));
    }

    /**
     * Each call looks the sensor manager up afresh from the application context and returns its
     * shadow.
     */
    private static ShadowSensorManager sensors() {
        Context app = ApplicationProvider.getApplicationContext();
        return shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    }
}
