package com.quarolor.mvshow.video.media.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Plays one url in a loop through ExoPlayer onto its TextureView. The player is built on the
 * first start and dropped by release, so a view that is not playing holds no decoder.
 */
public class VideoPlayer extends FrameLayout implements Player.Listener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    public interface PlayerListener {
        /**
         * What the view is doing: one of the STATE_* values above.
         */
        void onPlayStateChanged(int playState);

        /**
         * The ExoPlayer playback state: Player.STATE_IDLE, BUFFERING, READY or ENDED.
         */
        void onPlayerStateChanged(int playerState);
    }

    protected ExoPlayer mPlayer;
    protected final TextureView mTextureView;
    private String mUrl;
    private boolean mMute;
    private PlayerListener mListener;

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        addView(mTextureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setPlayerListener(PlayerListener listener) {
        mListener = listener;
    }

    /**
     * A new url drops the player of the old one.
     */
    public void setUrl(String url) {
        if (!TextUtils.equals(url, mUrl)) {
            release();
        }
        mUrl = url;
    }

    public void start() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mPlayer == null) {
            mPlayer = new ExoPlayer.Builder(getContext()).build();
            mPlayer.setVideoTextureView(mTextureView);
            mPlayer.addListener(this);
            mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            mPlayer.setVolume(mMute ? 0f : 1f);
            mPlayer.setMediaItem(MediaItem.fromUri(mUrl));
            mPlayer.prepare();
        } else if (mPlayer.getPlaybackState() == Player.STATE_IDLE) {
            mPlayer.prepare();
        }
        mPlayer.setPlayWhenReady(true);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Continues a paused player, or starts one when none has been built yet.
     */
    public void resume() {
        start();
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.removeListener(this);
            mPlayer.release();
            mPlayer = null;
            setPlayState(STATE_IDLE);
        }
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mPlayer != null) {
            mPlayer.setVolume(mute ? 0f : 1f);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (mListener != null) {
            mListener.onPlayerStateChanged(playbackState);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        setPlayState(STATE_ERROR);
    }

    private void setPlayState(int playState) {
        if (mListener != null) {
            mListener.onPlayStateChanged(playState);
        }
    }
}
