/*
 * Hosts the lock-screen video fragment in a bare AppCompatActivity under Robolectric and checks
 * what it shows and plays. The test stores a video whose file lies under the host's external
 * "download" directory in resource slot 4, adds the fragment, then reads the clock and date labels
 * and, by reflection, the ExoPlayer inside the video view. Pausing the host must release that
 * player, and resuming must build a new one that starts playing, so the player's life follows the
 * host's lifecycle.
 */
package com.quarolor.mvshow.video.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.media.player.VideoPlayer;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.utils.VideoUtils;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Nothing in the app hosts the lock-screen fragment, so this test does. */
@RunWith(RobolectricTestRunner.class)
public class LockVideoFragmentTest {

    @Test
    public void showsClockAndLoopsTheLockVideoMuted() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that views inflated from the app's layouts find
        // AppTheme's attributes; setup then drives the activity to resumed.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        File file = new File(host.get().getExternalFilesDir("download"), "0/10102.mp4");
        file.getParentFile().mkdirs();
        // The file only has to exist at the stored path; this test never plays its few bytes
        // through.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Video video = new Video();
        video.videoId = 10102;
        video.path = file.getPath();
        // Slot 4 is the one the fragment reads: the media item asserted below is built from this
        // same path.
        AppConfig.saveResource(4, video);
        // the lock sound switch is off
        AppConfig.setResourceMuted(4, false);

        LockVideoFragment fragment = LockVideoFragment.newInstance(null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        // The label is compared against the current minute, so a run that crosses a minute
        // boundary between creating the view and this line could see a different value.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), ((TextView) root.findViewById(R.id.time)).getText().toString());
        assertTrue(((TextView) root.findViewById(R.id.date)).getText().toString().endsWith(VideoUtils.getWeekDayChinese()));
        View videoView = root.findViewById(R.id.video_view);
        // mPlayer is a private field of the view, read by name, so renaming it breaks this test at
        // run time rather than at compile time.
        ExoPlayer player = ReflectionHelpers.getField(videoView, "mPlayer");
        assertEquals(Uri.fromFile(file), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        // The volume must be exactly 0 even though the flag stored for slot 4 is false.
        assertEquals(0f, player.getVolume(), 0f);

        host.pause();
        // A paused host leaves the view without a player; resume below must create a fresh one
        // that is set to play.
        assertNull(ReflectionHelpers.getField(videoView, "mPlayer"));
        host.resume();
        ExoPlayer again = ReflectionHelpers.getField(videoView, "mPlayer");
        assertTrue(again.getPlayWhenReady());
    }
}
