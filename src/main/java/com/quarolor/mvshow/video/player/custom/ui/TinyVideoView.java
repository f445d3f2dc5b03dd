/*
 * Adds a cover image, a 2dp progress bar and a double-tap detector to VideoPlayer. startPlayback
 * binds the cover, chooses the local file or the remote url, and starts playback. start posts a
 * 500 ms progress loop, which release removes. onRenderedFirstFrame hides the cover.
 * mShowProgress, set through setShowProgress, decides whether start schedules the loop at all.
 */
package com.quarolor.mvshow.video.player.custom.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.listener.Callback2;
import com.quarolor.mvshow.video.media.player.VideoPlayer;
import com.quarolor.mvshow.video.utils.FrescoUtils;
import com.quarolor.mvshow.video.utils.ScreenUtils;

import java.io.File;

/**
 * Full-screen video of the detail pager and the lock screen: the cover shows until the first
 * frame, a thin bar at the bottom follows the playback position, and a double tap is handed to
 * the callback.
 */
public class TinyVideoView extends VideoPlayer {

    /**
     * The bar's scale maps position over duration onto 0..1000. For example, 30000 ms of 120000 ms
     * gives 30000*1000/120000 = 250.
     */
    private static final int PROGRESS_MAX = 1000;

    private final SimpleDraweeView mCover;
    private final ProgressBar mProgress;
    private final GestureDetector mGestureDetector;
    private Callback2<MotionEvent> mDoubleTap;
    private boolean mShowProgress = true;

    /**
     * Reposts itself on the view's handler every 500 ms until it is removed. A null player ends
     * the loop, because that branch returns without reposting.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            long duration = mPlayer.getDuration();
            // A duration of 0 or less, as before the media is ready, skips the update so there is
            // no division by zero. The loop still reposts.
            if (duration > 0) {
                mProgress.setProgress((int) (mPlayer.getCurrentPosition() * PROGRESS_MAX / duration));
            }
            postDelayed(this, 500);
        }
    };

    public TinyVideoView(@NonNull Context context) {
        this(context, null);
    }

    public TinyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mCover = new SimpleDraweeView(context);
        addView(mCover, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(PROGRESS_MAX);
        // Added after the cover so it draws on top of it, 2dp high and pinned to the bottom edge.
        addView(mProgress, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(2), Gravity.BOTTOM));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Returning true on the down event is what lets the detector receive the rest of
                // the gesture and see a second tap. With no callback set, the event falls through
                // to VideoPlayer's own touch handling.
                return mDoubleTap != null;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (mDoubleTap != null) {
                    mDoubleTap.call(e);
                }
                return true;
            }
        });
    }

    /**
     * Shows the video's cover until playback draws its first frame.
     */
    public void bindVideo(Video video) {
        mCover.setVisibility(View.VISIBLE);
        FrescoUtils.loadVideoCover(getContext(), mCover, video);
    }

    /**
     * Back to the cover at position 0, without playing.
     */
    public void resetPlayer() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mPlayer.seekTo(0);
        }
        mCover.setVisibility(View.VISIBLE);
        mProgress.setProgress(0);
    }

    public void setShowProgress(boolean showProgress) {
        mShowProgress = showProgress;
        // Only changes visibility. A loop that is already running keeps updating the hidden bar
        // until the next start or release.
        mProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    public void setDoubleTapCallback(Callback2<MotionEvent> doubleTap) {
        mDoubleTap = doubleTap;
    }

    /**
     * Plays the downloaded file when it exists, else the video's url.
     */
    public void startPlayback(Video video) {
        bindVideo(video);
        // A download path counts only when it is non-empty and the file is still on disk.
        // Otherwise playback uses playUrl.
        boolean local = !TextUtils.isEmpty(video.path) && new File(video.path).exists();
        setUrl(local ? Uri.fromFile(new File(video.path)).toString() : video.playUrl);
        start();
    }

    public void stopPlayback() {
        release();
    }

    @Override
    public void start() {
        super.start();
        // Removing the loop first keeps repeated start calls from stacking several loops that
        // would all update the bar.
        removeCallbacks(mProgressUpdater);
        if (mShowProgress) {
            post(mProgressUpdater);
        }
    }

    @Override
    public void release() {
        // The loop is removed before the player is released, so no update runs after release.
        removeCallbacks(mProgressUpdater);
        super.release();
        // The cover comes back so that a reused view shows the image, not the last frame, until
        // the next first frame is drawn.
        mCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderedFirstFrame() {
        mCover.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
