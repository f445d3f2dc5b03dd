/*
 * Drives GravityPreviewActivity against FakeBackend. Opening a wallpaper downloads each of its
 * depth layers into the cache, after which the thumbnail hides and "set" becomes enabled. "Set"
 * starts the live wallpaper picker for a result, or, when GravityWallpaperService is already the
 * live wallpaper, starts that service with a change command. WallpaperRepository is read back to
 * see whether the wallpaper was recorded as used. The preview is reached through the real gravity
 * tab, and chooseInPicker makes the service the live wallpaper through WallpaperManager.
 */
package com.quarolor.mvshow.video.gravity;

import static com.quarolor.mvshow.video.home.GravityListFragmentTest.openGravityTab;
import static com.quarolor.mvshow.video.home.GravityListFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hnzht.wallpaper.yy.R;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.quarolor.mvshow.video.db.AppDatabase;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.home.GravityListFragment;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.show.service.GravityWallpaperService;
import com.quarolor.mvshow.video.utils.JsonUtils;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GravityPreviewActivityTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** A device as okdownload expects it: its provider started with the process, and free disk space. */
    @Before
    public void downloadEnvironment() {
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.hnzht.wallpaper.yy.com.liulishuo.okdownload");
        // The three counts are total, free and available blocks for "/", so a free-space check on
        // that path sees a nonzero amount.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        // Emptying the database before each test means the used-wallpaper queries see only what
        // that test records.
        AppDatabase.getInstance().clearAllTables();
    }

    /** Job 17: tap a wallpaper, the layers download and go to the renderer, "set" goes through the picker. */
    @Test
    public void previewDownloadsLayersAndSetRecordsItOnceChosenInPicker() throws Exception {
        GravityPreviewActivity preview = openFirstWallpaper();
        GravityWallpaper wallpaper = (GravityWallpaper) preview.getIntent().getSerializableExtra("extra");
        // 901 is the id of the first wallpaper that the gravity list shows from FakeBackend.
        assertEquals(901, wallpaper.id);
        // This waitFor polls every 50 ms and runs the main looper between tries, for at most 200
        // tries.
        waitFor(() -> preview.findViewById(R.id.thumb).getVisibility() == View.GONE);
        // Every layer index from 0 up to depth minus one must have a non-empty file in the cache.
        for (int i = 0; i < wallpaper.depth; i++) {
            assertTrue(new File(wallpaper.getLayerCachePath(preview, i)).length() > 0);
        }
        assertTrue(FakeBackend.requests().contains("GET /media/gravity/901/layer_3.png"));
        assertTrue(preview.findViewById(R.id.set_button).isEnabled());

        preview.findViewById(R.id.set_button).performClick();
        // receiveResult below finds the pending request by this intent. The picker names the
        // service as the live wallpaper component, and the request uses code 3002.
        ShadowActivity.IntentForResult picker = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        assertEquals(new ComponentName(preview, GravityWallpaperService.class),
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(3002, picker.requestCode);

        // Backing out of the picker records nothing; choosing it there records it as in use.
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // A cancelled picker leaves the used list empty.
        assertTrue(WallpaperRepository.getUsedGravityWallpapers(0, 20).isEmpty());
        // The service is made the live wallpaper before the OK result arrives, as it would be
        // after a real choice in the picker.
        chooseInPicker();
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(901, WallpaperRepository.getUsedGravityWallpapers(0, 20).get(0).id);
        assertNull(AppConfig.getResource(2));
    }

    /** With the gravity wallpaper already active, "set" skips the picker and tells the running service. */
    @Test
    public void setWhileActiveRecordsAtOnceAndNotifiesService() throws Exception {
        // With the service already the live wallpaper, "set" takes the branch that skips the
        // picker.
        chooseInPicker();
        GravityPreviewActivity preview = openFirstWallpaper();
        waitFor(() -> preview.findViewById(R.id.set_button).isEnabled());
        // Clearing the recorded starts means the null check below concerns only what the click
        // starts.
        shadowOf(preview).clearNextStartedActivities();
        preview.findViewById(R.id.set_button).performClick();

        assertNull(shadowOf(preview).getNextStartedActivity());
        // In place of an activity, the click starts the service with ACTION_CHANGE_PARAMS set to
        // PARAM_CHANGE_WALLPAPER.
        Intent command = shadowOf(preview).getNextStartedService();
        assertEquals(GravityWallpaperService.class.getName(), command.getComponent().getClassName());
        assertEquals("PARAM_CHANGE_WALLPAPER", command.getStringExtra("ACTION_CHANGE_PARAMS"));
        assertEquals(901, WallpaperRepository.getUsedGravityWallpapers(0, 20).get(0).id);
    }

    /** A layer that fails to download stops the preview there: a toast, and "set" stays off. */
    @Test
    public void failedLayerDownloadKeepsSetDisabled() {
        // A two-layer wallpaper is built from JSON. Layer 0 is a file the backend serves, and
        // layer 1's URL is the download this test expects to fail.
        GravityWallpaper wallpaper = JsonUtils.fromJson3("{\"id\": 77, \"depth\": 2, \"imageGroup\": ["
                + "{\"imgUrl\": \"" + FakeBackend.baseUrl() + "media/gravity/77/layer_1.jpg\", \"index\": 0, \"x\": 0, \"y\": 0},"
                + "{\"imgUrl\": \"" + FakeBackend.baseUrl() + "media/gravity/77/missing.gif\", \"index\": 1, \"x\": 0.5, \"y\": 0.5}]}",
                GravityWallpaper.class);
        GravityPreviewActivity preview = Robolectric.buildActivity(GravityPreviewActivity.class,
                new Intent().putExtra("extra", wallpaper)).setup().get();
        waitFor(() -> ShadowToast.showedToast("下载失败，请稍后重试"));
        // Layer 0 is in the cache, so the downloads stopped at the failing layer and not before
        // the first one.
        assertTrue(new File(wallpaper.getLayerCachePath(preview, 0)).exists());
        assertFalse(preview.findViewById(R.id.set_button).isEnabled());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.thumb).getVisibility());
    }

    static GravityPreviewActivity openFirstWallpaper() {
        return Robolectric.buildActivity(GravityPreviewActivity.class, tapFirstWallpaper()).setup().get();
    }

    /** Taps the first wallpaper of the gravity tab; returns the intent it started. */
    public static Intent tapFirstWallpaper() {
        // Waits until the first row is bound, then taps its thumb1. The return value is whatever
        // intent the main activity recorded, or null if none was recorded.
        GravityListFragment fragment = openGravityTab();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb1).performClick();
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    /** What the user's confirmation in the system picker does: the service becomes the live wallpaper. */
    static void chooseInPicker() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // setWallpaperComponent is not in the public SDK and is reached by reflection. The
        // permission is granted first so that the call is accepted.
        shadowOf((android.app.Application) app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class)
                .invoke(WallpaperManager.getInstance(app), new ComponentName(app, GravityWallpaperService.class));
    }
}
