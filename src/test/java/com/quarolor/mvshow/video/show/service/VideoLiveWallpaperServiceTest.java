/*
 * Checks that the video live wallpaper engine plays the chosen file on a loop with a volume that
 * follows the stored sound setting. It also checks that an engine made with no video in memory
 * falls back to the saved wallpaper. Each test writes a small file under the app's download folder
 * and wraps it in a Video whose path points at it. The engine's private player field is read by
 * reflection after onSurfaceCreated has been called on it.
 */
package com.quarolor.mvshow.video.show.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoLiveWallpaperServiceTest {

    @Test
    public void engineLoopsTheWallpaperFileWithTheSoundSetting() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Video video = downloadedVideo();
        File file = new File(video.path);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is called before any engine exists, so the engine built below must pick the video
        // up on its own.
        VideoLiveWallpaperService.setToWallpaper(activity, video);
        // the sound switch is on
        AppConfig.setResourceMuted(2, true);

        VideoLiveWallpaperService service = Robolectric.setupService(VideoLiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // The player is read only after onSurfaceCreated, because the asserts below need it to
        // have been set up by then.
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        SimpleExoPlayer player = ReflectionHelpers.getField(engine, "player");
        // The media URI is the plain file path parsed with Uri.parse, so it has no file scheme.
        assertEquals(Uri.parse(file.getPath()), player.getCurrentMediaItem().localConfiguration.uri);
        // A non-idle state means the player was prepared, and the check does not require it to
        // have reached the ready state.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertTrue(player.getPlayWhenReady());
        assertEquals(1f, player.getVolume(), 0f);

        // the switch turned off reaches the running engine
        AppConfig.setResourceMuted(2, false);
        // Robolectric only records the intent that start sends, so the test takes it from the
        // activity's shadow and passes it to onStartCommand by hand, with flags 0 and start id 1.
        VideoLiveWallpaperService.start(activity);
        service.onStartCommand(shadowOf(activity).getNextStartedService(), 0, 1);
        // The same player object now has volume 0, so the setting reaches the running engine
        // without a new player.
        assertEquals(0f, player.getVolume(), 0f);
    }

    /** After a restart the system asks for an engine before the app has set a video: it plays the stored wallpaper. */
    @Test
    public void engineAfterRestartPlaysTheStoredWallpaper() throws Exception {
        Video video = downloadedVideo();
        AppConfig.saveResource(2, video);
        // Clearing the static field leaves only the saved resource, as after a process restart.
        ReflectionHelpers.setStaticField(VideoLiveWallpaperService.class, "currentVideo", null);

        VideoLiveWallpaperService service = Robolectric.setupService(VideoLiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(ApplicationProvider.getApplicationContext()).getHolder());
        SimpleExoPlayer player = ReflectionHelpers.getField(engine, "player");
        // With currentVideo null, this URI can only come from the resource saved through
        // AppConfig.
        assertEquals(Uri.parse(video.path), player.getCurrentMediaItem().localConfiguration.uri);
    }

    private static Video downloadedVideo() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The file lives under the app's external files dir, at download/0/, and is named after
        // the video id 10101.
        File file = new File(app.getExternalFilesDir("download"), "0/10101.mp4");
        // The write below would fail if the 0 folder did not exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Video video = new Video();
        video.videoId = 10101;
        video.path = file.getPath();
        return video;
    }
}
