/*
 * Shows a lock-screen style page with a video or image background, the date, and a clock that time
 * broadcasts keep current. The Video is read from the fragment arguments, or taken from
 * AppConfig.getResource(4) when they have none. For type 0, playback starts in onViewCreated and
 * again in every onResume, and stops in onPause. For type 1, the image view is filled through
 * FrescoUtils.loadVideoCover. A receiver is registered in onViewCreated and unregistered in
 * onDestroyView, and it refreshes the time text on each tick.
 */
package com.quarolor.mvshow.video.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarolor.mvshow.video.base.BaseFragment;
import com.quarolor.mvshow.video.databinding.FragmentLockVideoBinding;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.utils.FrescoUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.VideoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LockVideoFragment extends BaseFragment {

    private FragmentLockVideoBinding mBinding;
    Video mVideo;

    /**
     * Stores the video under the "extra" key, which onCreateView reads back, so Video has to be
     * Serializable.
     */
    public static LockVideoFragment newInstance(Video video) {
        Bundle args = new Bundle();
        LockVideoFragment fragment = new LockVideoFragment();
        args.putSerializable("extra", video);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Null arguments or a value of another type throw here and fall through to the null
            // case below.
            mVideo = (Video) getArguments().getSerializable("extra");
        } catch (Exception e) {
            mVideo = null;
        }
        // mVideo falls back to AppConfig.getResource(4) when the arguments held none. onViewCreated,
        // onResume and onPause read its type with no null check.
        if (mVideo == null) {
            mVideo = AppConfig.getResource(4);
        }
        mBinding = FragmentLockVideoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs after onDestroyView, and mBinding is not cleared in between, so the video
        // view can still be reached here.
        mBinding.videoView.stopPlayback();
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // for example when registration in onViewCreated failed; the try keeps that from
            // crashing teardown.
            requireActivity().unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only type 0 plays video, so only it has playback to stop.
        if (mVideo.type == 0) {
            mBinding.videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display, onViewCreated has already started playback before this call; after a
        // pause, this restarts what onPause stopped.
        if (mVideo.type == 0) {
            Logger.logInfo("video.resume()");
            mBinding.videoView.startPlayback(mVideo);
            mBinding.videoView.setMute(!AppConfig.isResourceMuted(4));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress display is turned off for every type before any playback starts.
        mBinding.videoView.setShowProgress(false);
        if (mVideo.type == 0) {
            mBinding.videoView.startPlayback(mVideo);
            mBinding.videoView.setMute(!AppConfig.isResourceMuted(4));
            Logger.logInfo("video.start()");
        } else if (mVideo.type == 1) {
            FrescoUtils.loadVideoCover(getActivity(), mBinding.imageView, mVideo);
        }

        // The date is set once here; only the time text is refreshed later, by the receiver.
        mBinding.date.setText(String.format("%s %s", VideoUtils.getTodayDate(), VideoUtils.getWeekDayChinese()));
        updateTime();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIME_TICK);
            // ACTION_TIME_TICK is delivered once a minute and only to receivers registered in
            // code, so the registration has to happen here at runtime.
            requireActivity().registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current time as HH:mm, for example 09:05, into the time text; it runs on view
     * creation and on each matching broadcast.
     */
    public void updateTime() {
        final Calendar time = Calendar.getInstance();
        mBinding.time.setText(mTimeFormat.format(time.getTime()));
    }

    /**
     * HH gives a 24-hour clock, so half past nine in the evening shows as 21:30.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm");
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter already limits delivery to these two actions; this check repeats
            // that limit.
            if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                updateTime();
            }
        }
    };
}
