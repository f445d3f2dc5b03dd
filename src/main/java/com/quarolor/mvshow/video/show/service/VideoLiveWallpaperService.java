/*
 * Plays a looping video as a live wallpaper with ExoPlayer. setToWallpaper stores the chosen Video
 * in a static field and passes it to WallpaperHelper. Each engine takes its starting path when it
 * is constructed. A player is built when the surface is created and released when the surface is
 * destroyed. Launcher intents reach onStartCommand, which either switches the player to the
 * current video or re-applies the sound setting. Visibility changes start and stop playback, and
 * AppConfig.isResourceMuted(2) decides the volume in each place a volume is set.
 */
package com.quarolor.mvshow.video.show.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.wallpaper.WallpaperHelper;

public class VideoLiveWallpaperService extends WallpaperService {
    private static final String TAG = VideoLiveWallpaperService.class.getName();
    private VideoLiveEngine engine;
    /**
     * Set by setToWallpaper and read by onCreateEngine and changeWallpaper; it is null until
     * setToWallpaper runs.
     */
    private static Video currentVideo;

    public static Video getCurrentVideo() {
        return currentVideo;
    }

    public static VideoLiveWallpaperLauncher launcher = new VideoLiveWallpaperLauncher();

    public static final class VideoLiveWallpaperLauncher {
        private VideoLiveWallpaperLauncher() {
        }

        public void requestCloseVoice(Context context) {
            // Handled by closeVoice, which re-reads the sound setting instead of always muting.
            Intent intent = new Intent(context, VideoLiveWallpaperService.class);
            intent.putExtra(ACTION_CHANGE_PARAMS, PARAM_CLOSE_VOICE);
            context.startService(intent);
        }

        public void requestChangeWallpaper(Context context) {
            Intent intent = new Intent(context, VideoLiveWallpaperService.class);
            intent.putExtra(ACTION_CHANGE_PARAMS, PARAM_CHANGE_WALLPAPER);
            context.startService(intent);
        }
    }

    public static void setToWallpaper(Activity acti, Video video) {
        Logger.printVerbose(TAG, "setToWallPaper");
        // Stored before the helper call, so an engine created as a result of that call already
        // sees the new video.
        currentVideo = video;
        WallpaperHelper.getInstance().setVideoWallpaper(video, acti);
    }

    /**
     * Applies the sound setting to the running engine.
     */
    public static void start(Activity acti) {
        launcher.requestCloseVoice(acti);
    }

    /**
     * Switches the running engine to the current video.
     */
    public static void refresh(Activity acti) {
        launcher.requestChangeWallpaper(acti);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        Logger.logVerbose("onCreateEngine()");
        // Without a stored video the engine falls back to its default resource.
        // The field keeps only the most recently created engine, and commands reach only that
        // one.
        engine = new VideoLiveEngine(currentVideo != null ? currentVideo.path : null);
        return engine;
    }

    private static final String ACTION_CHANGE_PARAMS = "ACTION_CHANGE_PARAMS";
    private static final String PARAM_CHANGE_WALLPAPER = "PARAM_CHANGE_WALLPAPER";
    private static final String PARAM_CLOSE_VOICE = "PARAM_CLOSE_VOICE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with no engine, or with an unknown or missing extra, goes straight to the
        // superclass.
        if (intent != null && engine != null) {
            String actionParam = intent.getStringExtra(ACTION_CHANGE_PARAMS);
            if (TextUtils.equals(actionParam, PARAM_CHANGE_WALLPAPER)) {
                engine.changeWallpaper();
            } else if (TextUtils.equals(actionParam, PARAM_CLOSE_VOICE)) {
                engine.closeVoice();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private class VideoLiveEngine extends Engine {
        private SimpleExoPlayer player;
        private boolean soundEnabled;
        /**
         * Set once in the constructor, and setupPlayer reads it each time a surface is created;
         * changeWallpaper plays currentVideo.path without updating this field.
         */
        private String videoPath;

        public VideoLiveEngine(String path) {
            Logger.printVerbose(TAG, "new VideoLiveEngine");
            videoPath = path;
            // A null or empty path falls back to AppConfig.getResource(2); if that is also null
            // the path stays empty and onSurfaceCreated builds no player.
            if (TextUtils.isEmpty(videoPath)) {
                Video video = AppConfig.getResource(2);
                if (video != null) {
                    videoPath = video.path;
                }
            }
        }

        private void setupPlayer(SurfaceHolder surfaceHolder) {
            // Failures are logged and swallowed, so player may stay non-null but only partly
            // configured.
            try {
                // Releases any earlier player first, so only one player is ever bound to the
                // surface.
                if (player != null) {
                    player.release();
                    player = null;
                    Logger.printVerbose(TAG, "mPlayer release");
                }

                Context context = getApplicationContext();
                SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
                player = builder.build();
                player.setVideoSurfaceHolder(surfaceHolder);

                // Full volume when isResourceMuted(2) returns true and silent otherwise;
                // changeWallpaper and closeVoice repeat the same branch.
                if (AppConfig.isResourceMuted(2)) {
                    //声音是否开启
                    player.setVolume(1.0f);
                    soundEnabled = true;
                } else {
                    player.setVolume(0f);
                    soundEnabled = false;
                }
                // Fills the whole surface and keeps the aspect ratio by cropping the video's
                // edges.
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // Loops the single item without end and starts playing as soon as it is prepared.
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.setPlayWhenReady(true);
                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(context, Util.getUserAgent(context, "VideoWallpaper"));
                ProgressiveMediaSource videoSource =
                        new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(videoPath));
                player.prepare(videoSource);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.printVerbose(TAG, "onSurfaceCreated throws exception:" + e.getMessage());
            }
        }

        public void changeWallpaper() {
            Logger.printVerbose(TAG, "changeWallpaper");
            // currentVideo must be non-null here, so setToWallpaper has to run before this command
            // is sent.
            String source = currentVideo.path;
            // Without a player, because no surface has been created yet or it was destroyed, the
            // change is ignored.
            if (player == null || TextUtils.isEmpty(source)) {
                return;
            }
            Logger.printVerbose(TAG, "change source");
            if (AppConfig.isResourceMuted(2)) {
                //声音是否开启
                player.setVolume(1.0f);
                soundEnabled = true;
            } else {
                player.setVolume(0f);
                soundEnabled = false;
            }
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);

            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "VideoWallpaper"));
            ProgressiveMediaSource videoSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(source));

            // Preparing the existing player replaces its media and keeps the surface binding from
            // setupPlayer.
            player.prepare(videoSource);
        }

        public void closeVoice() {
            if (player != null) {
                if (AppConfig.isResourceMuted(2)) {
                    player.setVolume(1.0f);
                    soundEnabled = true;
                } else {
                    player.setVolume(0f);
                    soundEnabled = false;
                }
                // Keeps playback in line with the wallpaper's current visibility, as onVisibilityChanged
                // does.
                player.setPlayWhenReady(isVisible());
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            Logger.printVerbose(TAG, "Engine.onCreate");
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.printVerbose(TAG, "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            Logger.printVerbose(TAG, "onSurfaceCreated");

            // With no path no player exists, so changeWallpaper and closeVoice do nothing until a
            // surface is created with a valid path.
            if (TextUtils.isEmpty(videoPath)) {
                Logger.printVerbose(TAG, "videoPath must not be null, exit");
                return;
            }
            setupPlayer(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Logger.printVerbose(TAG, "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
            // Clearing the field makes the later commands and visibility changes no-ops until the
            // next onSurfaceCreated builds a player.
            if (player != null) {
                player.release();
                player = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            if (player != null) {
                if (isVisible) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
            }
        }

    }
}
