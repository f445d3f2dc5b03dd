/*
 * Shows an OpenGL live wallpaper whose content is a GravityWallpaper kept in a static field.
 * setWallpaper stores the wallpaper and hands it to WallpaperHelper, and start sends a command
 * intent through the launcher. onStartCommand passes that command to the most recent engine, which
 * calls applyWallpaper to point its renderer at the stored wallpaper. Each engine renders through
 * a GLSurfaceView subclass that draws on the engine's own surface, and visibility changes pause or
 * resume both the GL thread and the renderer.
 */
package com.quarolor.mvshow.video.show.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.gravity.WallpaperRenderer;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.wallpaper.WallpaperHelper;

public class GravityWallpaperService extends WallpaperService {
    private static final String TAG = GravityWallpaperService.class.getName();
    /**
     * Only the most recently created engine is kept, so commands reach only that one; before the
     * first onCreateEngine it is null and commands are dropped.
     */
    private GravityEngine engine;
    /**
     * Shared by the static setter and every engine: engines read it in onCreate and
     * applyWallpaper, and it stays null until setWallpaper runs.
     */
    private static GravityWallpaper currentWallpaper;

    public static GravityWallpaperLauncher launcher = new GravityWallpaperLauncher();

    public static final class GravityWallpaperLauncher {
        private GravityWallpaperLauncher() {
        }

        public void requestChange(Context context) {
            // The extra's key and value must match the constants that onStartCommand compares
            // against, or the intent is ignored.
            Intent intent = new Intent(context, GravityWallpaperService.class);
            intent.putExtra(ACTION_CHANGE_PARAMS, PARAM_CHANGE_WALLPAPER);
            context.startService(intent);
        }
    }

    /**
     * Asks the running engine to pick up the wallpaper stored by setWallpaper.
     */
    public static void start(Activity activity) {
        launcher.requestChange(activity);
    }

    public static void setWallpaper(Activity acti, GravityWallpaper wp) {
        Logger.printVerbose(TAG, "setToWallPaper");
        currentWallpaper = wp;
        // wp must be non-null, since this log line reads its id.
        Logger.printVerbose(TAG, "sWallpaper is:" + currentWallpaper.id);
        WallpaperHelper.getInstance().setGravityWallpaper(wp, acti);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        Logger.logVerbose("onCreateEngine()");
        engine = new GravityEngine();
        return engine;
    }

    private static final String ACTION_CHANGE_PARAMS = "ACTION_CHANGE_PARAMS";
    private static final String PARAM_CHANGE_WALLPAPER = "PARAM_CHANGE_WALLPAPER";
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A command that arrives before any engine exists is dropped, but a later engine still
        // reads currentWallpaper in its onCreate.
        if (intent != null && engine != null) {
            String actionParam = intent.getStringExtra(ACTION_CHANGE_PARAMS);
            if (TextUtils.equals(actionParam, PARAM_CHANGE_WALLPAPER)) {
                engine.applyWallpaper();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private class GravityEngine extends Engine {
        private GravityWallpaper wallpaper;
        WallpaperRenderer renderer;
        GravityGlView glView;

        public GravityEngine() {
            Logger.printVerbose(TAG, "new GravityEngine");
        }

        /**
         * Copies the static wallpaper into the engine; an existing renderer is reused through
         * setWallpaper, and a new one is built and attached only when none exists.
         */
        public void applyWallpaper() {
            wallpaper = currentWallpaper;
            if (renderer == null) {
                renderer = new WallpaperRenderer(getApplicationContext(), wallpaper);
                glView.setRenderer(renderer);
            } else {
                renderer.setWallpaper(wallpaper);
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            Logger.printVerbose(TAG, "Engine.onCreate");
            super.onCreate(surfaceHolder);
            wallpaper = currentWallpaper;
            // The view's getHolder override returns the engine's surface holder, so the GL setup
            // below configures and draws on the wallpaper surface.
            glView = new GravityGlView(GravityWallpaperService.this);
            // GLSurfaceView requires the context version and config chooser to be set before
            // setRenderer: ES 2, RGBA 8-8-8-8, 16-bit depth, no stencil.
            glView.setEGLContextClientVersion(2);
            glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            // Keeps the EGL context across onPause, so hiding the wallpaper does not discard GL
            // resources.
            glView.setPreserveEGLContextOnPause(true);
            SurfaceHolder surfaceHolder2 = glView.getHolder();
           // Because of the getHolder override, this sets the format of the engine's own surface.
           surfaceHolder2.setFormat(PixelFormat.TRANSLUCENT);
            renderer = new WallpaperRenderer(getApplicationContext(), wallpaper);
            glView.setRenderer(renderer);
            // Draws frames continuously; onVisibilityChanged stops the thread while the wallpaper
            // is hidden.
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

        @Override
        public void onDestroy() {
            // Stops the GL thread before the engine itself is torn down.
            glView.destroy();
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
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Logger.printVerbose(TAG, "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            // The GL thread and the renderer are paused or resumed together so they stay in step.
            if (isVisible) {
                glView.onResume();
                renderer.resume();
            } else {
                glView.onPause();
                renderer.pause();
            }
        }


        class GravityGlView extends GLSurfaceView {
            public GravityGlView(Context context) {
                super(context);
            }

            // Stops the render thread, since this view is never attached to or detached from a window
            private void destroy() {
                super.onDetachedFromWindow();
            }

            // Renders onto the wallpaper engine's surface instead of a view surface
            @Override
            public SurfaceHolder getHolder() {
                return GravityEngine.this.getSurfaceHolder();
            }
        }
    }
}
