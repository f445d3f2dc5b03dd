/*
 * Takes the GravityWallpaper passed as a serializable extra and asks the GravityManager singleton
 * to download its layers. On completion it swaps the thumbnail for a GLSurfaceView driven by a
 * WallpaperRenderer. The renderer exists only after that, so each lifecycle callback checks for it
 * before touching GL. The button hands the wallpaper to GravityWallpaperService, and a result with
 * request code 3002 saves the choice only if the gravity wallpaper is actually set. onDestroy
 * pauses the renderer and resets GravityManager.
 */
package com.quarolor.mvshow.video.gravity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.databinding.ActivityGravityPreviewBinding;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.show.service.GravityWallpaperService;
import com.quarolor.mvshow.video.utils.ToastUtils;
import com.quarolor.mvshow.video.wallpaper.WallpaperHelper;

/**
 * Preview of one gravity wallpaper: the thumbnail shows while the layers download, then the
 * layers are drawn on the GL surface; the button sets it as the live wallpaper.
 */
public class GravityPreviewActivity extends BaseActivity {
    private ActivityGravityPreviewBinding mBinding;
    private GravityWallpaper mWallpaper;
    private WallpaperRenderer mRenderer;

    public static void start(Context context, GravityWallpaper wallpaper) {
        Intent intent = new Intent(context, GravityPreviewActivity.class);
        // The key "extra" must match the one onCreate reads back.
        intent.putExtra("extra", wallpaper);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGravityPreviewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mWallpaper = (GravityWallpaper) getIntent().getSerializableExtra("extra");
        // Without the extra the activity closes before any setup, so no download starts.
        if (mWallpaper == null) {
            finish();
            return;
        }
        mBinding.titleBar.setTitle(R.string.tab_gravity);
        mBinding.debugSetCat.setVisibility(View.GONE);
        mBinding.debugSetDino.setVisibility(View.GONE);
        mBinding.thumb.setImageURI(mWallpaper.previewImage);
        // Set only once the layers are on disk, since the wallpaper service reads the same files.
        mBinding.setButton.setEnabled(false);
        mBinding.setButton.setOnClickListener(v -> GravityWallpaperService.setWallpaper(this, mWallpaper));
        // The EGL version and config chooser must be set before setRenderer is called in
        // showLayers, or GLSurfaceView throws.
        mBinding.glSurfaceView.setEGLContextClientVersion(2);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil.
        mBinding.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mBinding.glSurfaceView.setVisibility(View.INVISIBLE);

        GravityManager.getInstance().setActivity(this);
        GravityManager.getInstance().setListener(new GravityManager.LoadListener() {
            @Override
            public void onComplete() {
                showLayers();
            }

            @Override
            public void onError() {
                // On error the thumbnail stays and the button stays disabled.
                ToastUtils.showToastById(R.string.download_fail);
            }
        });
        // Starts last, once the listener is in place, so the completion callback has a receiver.
        GravityManager.getInstance().start(mWallpaper);
    }

    // Every layer file exists now, so the renderer can read them.
    private void showLayers() {
        // GLSurfaceView accepts setRenderer only once, so showLayers must not run twice for this
        // activity.
        mRenderer = new WallpaperRenderer(this, mWallpaper);
        mBinding.glSurfaceView.setRenderer(mRenderer);
        mBinding.glSurfaceView.setVisibility(View.VISIBLE);
        mBinding.thumb.setVisibility(View.GONE);
        mBinding.setButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's answer: the wallpaper is recorded as in use only if it was really set.
        if (requestCode == 3002 && WallpaperHelper.getInstance().isGravityWallpaperSet(this)) {
            AppConfig.saveResource(2, null);
            WallpaperRepository.saveUsedGravityWallpaper(mWallpaper);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the download completes there is no renderer, and GLSurfaceView.onResume and
        // onPause need one to have been set.
        if (mRenderer != null) {
            mBinding.glSurfaceView.onResume();
            mRenderer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRenderer != null) {
            mBinding.glSurfaceView.onPause();
            mRenderer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRenderer != null) {
            // The renderer is paused before GravityManager is reset.
            mRenderer.pause();
        }
        GravityManager.reset();
    }
}
