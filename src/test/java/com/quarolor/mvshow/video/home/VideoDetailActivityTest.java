/*
 * Exercises the detail pager opened from Home, covering playback, paging, like and collect, live,
 * static and lock wallpapers, and downloads, under Robolectric against a fake backend. Most tests
 * go through openDetail, which walks from the main screen to a served channel's list, taps an item
 * and returns the ActivityController, so a test can pause, resume or destroy the pager. Results
 * are read from the pager's first RecyclerView child, from the app database through stored, from
 * AppConfig's saved resources, and from the title of the latest shown dialog. Before each test the
 * download provider and free storage are set up, and the cached ROM permission helper is cleared
 * both before and after each test.
 */
package com.quarolor.mvshow.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.db.AppDatabase;
import com.quarolor.mvshow.video.dialog.AdAlertDialog;
import com.quarolor.mvshow.video.dialog.PermissionGrantDialog;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.media.player.VideoPlayer;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;
import com.quarolor.mvshow.video.show.service.VideoLiveWallpaperService;
import com.quarolor.mvshow.video.tiny.TinyVideoFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @BeforeClass
    public static void backend() {
        // Started once per class; the tests that stop it restart it in a finally block.
        FakeBackend.start();
    }

    /** A device starts the app's declared providers with its process and has free storage; Robolectric has neither. */
    @Before
    public void device() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Registers 1 << 20 (1,048,576) blocks at the root path, all of them free and available.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
    }

    /** The ROM helper is picked once per process; each test is a fresh device. */
    @Before
    @After
    public void forgetRomHelper() {
        // Clearing it after each test as well keeps a helper picked under the faked Xiaomi build
        // from reaching the next test.
        ReflectionHelpers.setStaticField(PermissionHelperFactory.class, "helper", null);
    }

    /** From the launcher to the video (0) or image (1) tab, then a tap on the list's item at index. */
    private static ActivityController<? extends Activity> openDetail(int tab, int index) throws Exception {
        FragmentActivity main = AppFlow.main();
        // Tab 0 is shown by default, so only the image tab needs a click on its bottom label.
        if (tab == 1) AppFlow.click(main.getWindow().getDecorView(), "静态壁纸");
        HomeFragment home = AppFlow.shown(main, HomeFragment.class);
        // Waiting for the served channel's name makes sure the list belongs to a channel the
        // backend served, not to the tabs shown before the channels arrive.
        AppFlow.waitFor("served channels", () -> AppFlow.withText(home.requireView(), tab == 0 ? "精选" : "壁纸精选") != null);
        RecyclerView list = AppFlow.currentList(home);
        // Six titles are a full first page; the tap goes to the item at the given index of that
        // page.
        AppFlow.waitFor("page 1", () -> AppFlow.titles(list).size() == 6);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        return AppFlow.follow(main);
    }

    private static View page(Activity detail) {
        // Tests read the page on screen as child 0 of the pager's RecyclerView, which holds only
        // while just the current page is laid out.
        return ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    private static String pageTitle(Activity detail) {
        return ((TextView) page(detail).findViewById(R.id.video_title)).getText().toString();
    }

    private static ExoPlayer player(View videoView) throws Exception {
        // The player is read from VideoPlayer's private mPlayer field by reflection, so renaming
        // or retyping that field breaks these tests.
        Field f = VideoPlayer.class.getDeclaredField("mPlayer");
        f.setAccessible(true);
        return (ExoPlayer) f.get(videoView);
    }

    private static Video stored(long videoId) {
        // Null when the video has no row; tests use this to check that viewing, liking, setting or
        // downloading wrote one.
        return AppDatabase.getInstance().wallpaperDao().getVideoByVideoId(videoId);
    }

    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the latest one is no longer showing; otherwise the
        // latest dialog must contain a success_title view.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.success_title)).getText().toString();
    }

    @Test
    public void pagerOpensAtTappedVideoPlaysItAndPagesOn() throws Exception {
        // Index 2 of channel 101's first page is video 10103, titled 雪山晨光.
        Activity detail = openDetail(0, 2).get();
        RecyclerView pager = detail.findViewById(R.id.recycler_view);
        assertEquals("雪山晨光", pageTitle(detail));
        ExoPlayer player = player(page(detail).findViewById(R.id.video_view));
        assertTrue(player.getPlayWhenReady());
        // The player is given the backend's media URL built from the video id, and it is already
        // set to play.
        assertEquals(Uri.parse(FakeBackend.baseUrl() + "media/video/10103.mp4"), player.getCurrentMediaItem().localConfiguration.uri);
        // Opening a page stores a row for it, checked here and again after the swipe for 10104.
        assertNotNull("history", stored(10103));

        AppFlow.swipeUp(pager);
        assertEquals("森林溪流", pageTitle(detail));
        assertNotNull("history", stored(10104));

        // at the last item of page 1, a drag past the end brings page 2
        AppFlow.swipeUp(pager);
        AppFlow.swipeUp(pager);
        // Two more swipes land on index 5, 10106, the last of page 1; the drag on the refresh
        // layout then grows the adapter from 6 to 12.
        assertEquals("樱花飘落", pageTitle(detail));
        AppFlow.swipeUp((View) pager.getParent());
        AppFlow.waitFor("page 2 in the pager", () -> pager.getAdapter().getItemCount() == 12);
        assertTrue(FakeBackend.requests().contains("GET /api/v1/videos?channelId=101&page=2"));

        // like and collect toggle, persist and tell
        TextView like = page(detail).findViewById(R.id.like_video);
        // The first like shows a dialog, which is dismissed before the unlike so that the unlike's
        // toast is the latest feedback; each step is also checked in the database row for 10106.
        like.performClick();
        assertEquals("已喜欢", like.getText().toString());
        assertEquals("已添加到我的喜欢", dialogTitle());
        assertTrue(stored(10106).isLike);
        ShadowDialog.getLatestDialog().dismiss();
        like.performClick();
        assertEquals("喜欢", like.getText().toString());
        assertEquals("已取消喜欢", ShadowToast.getTextOfLatestToast());
        assertFalse(stored(10106).isLike);
        TextView collect = page(detail).findViewById(R.id.collect_video);
        collect.performClick();
        assertEquals("已收藏", collect.getText().toString());
        assertEquals("收藏成功", dialogTitle());
        assertTrue(stored(10106).collect);
    }

    @Test
    public void pausedPagerPlaysAgainOnResume() throws Exception {
        ActivityController<? extends Activity> controller = openDetail(0, 0);
        ExoPlayer player = player(page(controller.get()).findViewById(R.id.video_view));
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void videoBecomesLiveWallpaperThroughThePicker() throws Exception {
        Activity detail = openDetail(0, 0).get();
        page(detail).findViewById(R.id.video_set).performClick();
        ShadowActivity shadow = shadowOf(detail);
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        AppFlow.waitFor("the live wallpaper picker", () -> {
            // Each poll drains every intent started for a result and keeps the live-wallpaper
            // picker's, since other activities may be started around it.
            for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
                if (WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(next.intent.getAction())) picker[0] = next;
            }
            return picker[0] != null;
        });
        // the gate let the click through: no unlock dialog
        assertFalse(ShadowDialog.getLatestDialog() instanceof AdAlertDialog);
        assertEquals(3002, picker[0].requestCode);
        ComponentName service = new ComponentName(detail, VideoLiveWallpaperService.class);
        assertEquals(service, picker[0].intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The video is already cached before the picker opens, as 0/10101.mp4 under the app's
        // download files directory.
        File cached = new File(detail.getExternalFilesDir("download"), "0/10101.mp4");
        assertTrue(cached.isFile());

        // the user confirms in the picker, which holds the permission to switch the wallpaper
        String pickerPermission = "android.permission.SET_WALLPAPER_COMPONENT";
        shadowOf(detail.getApplication()).grantPermissions(pickerPermission);
        WallpaperManager wm = WallpaperManager.getInstance(detail);
        // The component is set by reflection while the picker permission is held, and the
        // permission is denied again before the result arrives, so only the picker's step has it.
        WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class).invoke(wm, service);
        shadowOf(detail.getApplication()).denyPermissions(pickerPermission);
        shadow.receiveResult(picker[0].intent, Activity.RESULT_OK, null);
        Screens.settle();
        // After an OK result, the resource stored under 2 names 10101 and the cached file's path,
        // and the database row is marked as used.
        Video current = AppConfig.getResource(2);
        assertEquals(10101, current.videoId);
        assertEquals(cached.getPath(), current.path);
        assertEquals("壁纸设置成功", dialogTitle());
        assertTrue(stored(10101).isUsed);
    }

    /** In the graphics mode the app's start uses, the decode worker sets one image, then the next. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesBecomeStaticWallpaper() throws Exception {
        Activity detail = openDetail(1, 0).get();
        RecyclerView pager = detail.findViewById(R.id.recycler_view);
        WallpaperManager wm = WallpaperManager.getInstance(detail);
        Bitmap before = null;
        // Two images in a row: each must give a new bitmap object (the first is compared with
        // null), and the dialog is dismissed and the pager swiped so that the next id is on
        // screen.
        for (long id : new long[] {20101, 20102}) {
            page(detail).findViewById(R.id.video_set).performClick();
            AppFlow.waitFor("image " + id + " as wallpaper", () -> AppConfig.getResource(2) != null && AppConfig.getResource(2).videoId == id);
            Bitmap set = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
            assertNotNull(set);
            assertNotSame(before, set);
            before = set;
            assertEquals("壁纸设置成功", dialogTitle());
            ShadowDialog.getLatestDialog().dismiss();
            AppFlow.swipeUp(pager);
        }
        // No live-wallpaper picker was started, so the images were set as the system wallpaper
        // directly.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(detail).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.intent.getAction());
        }
    }

    @Test
    public void lockVideoAsksForTheMissingPermissionThenIsStored() throws Exception {
        // a MIUI phone, where showing above the lock screen is an app-op the user must allow
        ShadowBuild.setManufacturer("Xiaomi");
        Context app = ApplicationProvider.getApplicationContext();
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        // The app-op is set to ignored for this app's uid and package, so the grant dialog opens
        // with its button disabled and nothing is stored yet.
        appOps.setMode(10020, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Activity detail = openDetail(0, 1).get();
        page(detail).findViewById(R.id.set_lock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionGrantDialog);
        View confirm = dialog.findViewById(R.id.dialog_button);
        assertFalse(confirm.isEnabled());
        assertNull(AppConfig.getResource(4));

        appOps.setMode(10020, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ((PermissionGrantDialog) dialog).refreshPermissions();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        AppFlow.waitFor("the lock video", () -> AppConfig.getResource(4) != null);
        // Index 1 of page 1 is video 10102, and the stored path must point at a file that exists.
        assertEquals(10102, AppConfig.getResource(4).videoId);
        assertTrue(new File(AppConfig.getResource(4).path).isFile());
        assertEquals("锁屏视频设置成功", dialogTitle());
    }

    @Test
    public void downloadAsksForStorageThenSavesToPublicDownloads() throws Exception {
        ActivityController<? extends Activity> controller = openDetail(0, 3);
        Activity detail = controller.get();
        page(detail).findViewById(R.id.download_video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionGrantDialog);
        assertFalse(dialog.findViewById(R.id.dialog_button).isEnabled());

        // granted in the system settings, then back to the pager
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The button is clicked only after the pause and resume, so by then it has to reflect the
        // storage grant.
        controller.pause().resume();
        dialog.findViewById(R.id.dialog_button).performClick();
        // Saved under public Downloads as videos/ followed by the video id and the title: 10104
        // and 森林溪流.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "videos/10104森林溪流.mp4");
        AppFlow.waitFor("the download", () -> "视频下载成功".equals(dialogTitle()));
        assertTrue(saved.isFile());
        assertEquals(saved.getPath(), stored(10104).path);
    }

    /** The single-video factory: the pager shows that video, not the retry view. */
    @Test
    public void singleVideoPagerShowsItsVideo() throws Exception {
        FragmentActivity main = AppFlow.main();
        HomeFragment home = AppFlow.shown(main, HomeFragment.class);
        RecyclerView list = AppFlow.currentList(home);
        AppFlow.waitFor("page 1", () -> AppFlow.titles(list).size() == 6);
        // Item 1 of the first page, 城市夜景, is handed to the single-video factory, and commitNow
        // attaches the fragment over the main screen so its view exists right away.
        TinyVideoFragment single = TinyVideoFragment.newInstance(((VideoPlayAdapter) list.getAdapter()).getItem(1));
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, single).commitNow();
        Screens.settle();
        RecyclerView pager = single.requireView().findViewById(R.id.recycler_view);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("城市夜景", ((TextView) pager.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
    }

    /** A pull to refresh that fails keeps the pages shown, with no second copy of the video. */
    @Test
    public void failedRefreshKeepsThePages() throws Exception {
        Activity detail = openDetail(0, 0).get();
        RecyclerView pager = detail.findViewById(R.id.recycler_view);
        // The backend is down only for the pull to refresh; afterwards six items means that page 1
        // was neither cleared nor added a second time.
        FakeBackend.stop();
        try {
            AppFlow.swipeDown((View) pager.getParent());
            AppFlow.waitFor("the refresh to end", () -> ((SmartRefreshLayout) pager.getParent()).getState() == RefreshState.None);
            assertEquals(6, pager.getAdapter().getItemCount());
        } finally {
            FakeBackend.start();
        }
    }

    /** Leaving the pager before a download ends still records the download. */
    @Test
    public void downloadEndingAfterThePagerClosesIsStored() throws Exception {
        ActivityController<? extends Activity> controller = openDetail(0, 3);
        Activity detail = controller.get();
        // One swipe moves from index 3 to 10105, the video that is downloaded.
        AppFlow.swipeUp(detail.findViewById(R.id.recycler_view));
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The media request is held until release, which comes only after the pager has been
        // paused, stopped and destroyed, so the download ends with no activity left.
        FakeBackend.hold("/media/video/10105.mp4");
        try {
            page(detail).findViewById(R.id.download_video).performClick();
            controller.pause().stop().destroy();
        } finally {
            FakeBackend.release();
        }
        // Waits for a path as well as a row, because viewing the page may already have stored a
        // row before the download ends.
        AppFlow.waitFor("the download", () -> stored(10105) != null && stored(10105).path != null);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "videos/10105星空延时.mp4");
        assertEquals(saved.getPath(), stored(10105).path);
    }
}
