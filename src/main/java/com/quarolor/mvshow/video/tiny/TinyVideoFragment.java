/*
 * Shows a vertically paged feed of videos, one page per screen, plays type-0 items and records the
 * other types in history. It also lets the user download a video or set it as wallpaper or lock
 * screen. A factory method builds the argument bundle, onCreateView reads it, and onViewCreated
 * wires the adapter, ViewPagerLayoutManager and refresh layout. Every batch of items then goes
 * through checkRequest into the adapter, and toggleEmpty decides whether the retry view is shown.
 * Page changes flow through onSelected and play, which track live video views and release those
 * too far from mCurPos. Refresh and load-more go through doRequest, which either reloads the
 * bundle's list or pages a search or channel query over the network.
 */
package com.quarolor.mvshow.video.tiny;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.g;
import com.milavia.ad.sdk.h;
import com.milavia.ad.sdk.l;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseFragment;
import com.quarolor.mvshow.video.databinding.FragmentTinyVideoBinding;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.dialog.PermissionGrantDialog;
import com.quarolor.mvshow.video.dialog.SuccessDialog;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.media.player.VideoPlayer;
import com.quarolor.mvshow.video.check.permission.PermissionChecker;
import com.quarolor.mvshow.video.listener.ItemClickListener;
import com.quarolor.mvshow.video.misc.IntBox;
import com.quarolor.mvshow.video.net.ApiClient;
import com.quarolor.mvshow.video.net.ApiResponse;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.net.ResponseHandler;
import com.quarolor.mvshow.video.net.ResultCallback;
import com.quarolor.mvshow.video.player.custom.ui.TinyVideoView;
import com.quarolor.mvshow.video.show.model.AbstractShowModel;
import com.quarolor.mvshow.video.show.model.DownloadShowModel;
import com.quarolor.mvshow.video.show.model.LockShowModel;
import com.quarolor.mvshow.video.show.model.ShowModel;
import com.quarolor.mvshow.video.show.model.WallpaperPreviewModel;
import com.quarolor.mvshow.video.show.service.VideoLiveWallpaperService;
import com.quarolor.mvshow.video.utils.DownloadUtils;
import com.quarolor.mvshow.video.utils.ImageUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.quarolor.mvshow.video.utils.ThreadUtils;
import com.quarolor.mvshow.video.utils.ToastUtils;
import com.quarolor.mvshow.video.utils.VideoUtils;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.quarolor.mvshow.video.view.ViewPagerLayoutManager;
import com.quarolor.mvshow.video.view.header.FrameAnimationHeader;
import com.quarolor.mvshow.video.view.header.HorizontalProgressHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Playback is driven by page selection and lifecycle callbacks rather than by the player's own
 * reports: both PlayerListener methods below have empty bodies.
 */
public class TinyVideoFragment extends BaseFragment implements VideoPlayer.PlayerListener {

    private final String TAG = "Tiny";
    /**
     * Bundle keys shared by the factories below and onCreateView; when a key is missing,
     * onCreateView falls back to channel -1, next page 1, empty word and index 0.
     */
    public static final String EXTRA_VIDEO = "ex_vd_id";
    public static final String EXTRA_LIST = "ex_vd_list";
    public static final String EXTRA_INDEX = "ex_video_index";
    public static final String EXTRA_CHANNEL = "ex_channel_id";
    public static final String EXTRA_NEXT_PAGE_INDEX = "ex_next_page_index";
    public static final String EXTRA_WORD = "ex_word";

    /**
     * Page number for the next search or channel request; requestSearchResult moves it before
     * sending, while requestPagedData moves it only after a non-empty success.
     */
    int nextPageIndex;
    /**
     * Starts as the video the screen was opened with and is overwritten by onSelected with each
     * selected item; empty refresh results fall back to it, and search requests use its type.
     */
    Video mVideo;
    ArrayList<Video> mList;
    /**
     * -1 when no channel was given; together with an empty mWord this makes doRequest reload the
     * bundle's list instead of calling the network.
     */
    long channelId;
    String mWord;

    private FragmentTinyVideoBinding mBinding;

    private TinyVideoView mVideoView = null;
    private TinyVideoAdapter mAdapter;
    /**
     * Adapter position of the page on screen; -1 means none yet, which onInitComplete turns into
     * 0.
     */
    private int mCurPos = -1;
    private Video mCurrentVideo;
    /**
     * Set only when a type-0 video is handed to play; onResume resumes playback only once this is
     * non-null.
     */
    private Video mCurVideo;
    /**
     * Views started by play that may still hold a player; checkAndReleaseVideoView prunes it by
     * distance from the current page, and releaseAllVideoView empties it.
     */
    private Set<TinyVideoView> mVideoViewSet = new HashSet<>();
    private TinyVideoAdapter.TinyHolder mCurrentPlayHolder;
    private EmptyStateView mEmptyView;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    PermissionGrantDialog mGrantPermissionDialog;

    /**
     * Random value from 10000 to 49999 inclusive, since nextInt(40000) yields 0 to 39999 before
     * the offset.
     */
    public int count = new Random().nextInt(40000) + 10000;

    /**
     * Opens the screen on a fixed list at a given position; with no channel or word stored,
     * refresh and load-more only reload this same list.
     */
    public static TinyVideoFragment listInstance(Video video, ArrayList<Video> list, int position) {
        Bundle bundle = new Bundle();
        TinyVideoFragment tinyVideoFragment = new TinyVideoFragment();
        bundle.putSerializable(EXTRA_VIDEO, video);
        bundle.putParcelableArrayList(EXTRA_LIST, list);
        bundle.putInt(EXTRA_INDEX, position);
        tinyVideoFragment.setArguments(bundle);
        return tinyVideoFragment;
    }

    /**
     * Single-video variant: no list or index is stored, so the feed holds just this video and the
     * index defaults to 0.
     */
    public static TinyVideoFragment newInstance(Video video) {
        Bundle bundle = new Bundle();
        TinyVideoFragment tinyVideoFragment = new TinyVideoFragment();
        bundle.putSerializable(EXTRA_VIDEO, video);
        tinyVideoFragment.setArguments(bundle);
        return tinyVideoFragment;
    }

    /**
     * Search variant: a non-empty word makes doRequest page search results, and the first
     * load-more asks for nextPage + 1 because requestSearchResult increments before sending.
     */
    public static TinyVideoFragment newSearchResultInstance(String word, Video video, ArrayList<Video> list, int position, int nextPage) {
        Bundle bundle = new Bundle();
        TinyVideoFragment tinyVideoFragment = new TinyVideoFragment();
        bundle.putString(EXTRA_WORD, word);
        bundle.putSerializable(EXTRA_VIDEO, video);
        bundle.putParcelableArrayList(EXTRA_LIST, list);
        bundle.putInt(EXTRA_INDEX, position);
        bundle.putInt(EXTRA_NEXT_PAGE_INDEX, nextPage);
        tinyVideoFragment.setArguments(bundle);
        return tinyVideoFragment;
    }

    /**
     * Channel variant: the first load-more asks for nextPage itself, because requestPagedData
     * increments only after a non-empty response.
     */
    public static TinyVideoFragment pagedListInstance(long channelId, Video video, ArrayList<Video> list, int position, int nextPage) {
        Bundle bundle = new Bundle();
        TinyVideoFragment tinyVideoFragment = new TinyVideoFragment();
        bundle.putLong(EXTRA_CHANNEL, channelId);
        bundle.putSerializable(EXTRA_VIDEO, video);
        bundle.putParcelableArrayList(EXTRA_LIST, list);
        bundle.putInt(EXTRA_INDEX, position);
        bundle.putInt(EXTRA_NEXT_PAGE_INDEX, nextPage);
        tinyVideoFragment.setArguments(bundle);
        return tinyVideoFragment;
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the arguments are read and unregistered in onDestroyView, so view
        // creation and destruction must stay paired; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        // Any failure here, such as a missing bundle, leaves mVideo null. Fields read before the
        // failure keep their new values and the rest keep their current ones, so mCurPos may stay
        // -1.
        try {
            mVideo = (Video) getArguments().getSerializable(EXTRA_VIDEO);
            channelId = getArguments().getLong(EXTRA_CHANNEL, -1);
            mList = getArguments().getParcelableArrayList(EXTRA_LIST);
            // getInt returns 0 when no index was stored.
            mCurPos = getArguments().getInt(EXTRA_INDEX);
            nextPageIndex = getArguments().getInt(EXTRA_NEXT_PAGE_INDEX, 1);
            mWord = getArguments().getString(EXTRA_WORD, "");
        } catch (Exception e) {
            mVideo = null;
        }
        mBinding = FragmentTinyVideoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases every player the adapter holds before the view goes. mCurPos is reset
        // afterwards so a stale page index does not survive into the next view.
        releaseAllVideoView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        mCurPos = -1;
    }

    @Subscribe
    public void onNewVideoSet(final IntBox paramResType) {
        mAdapter.notifyDataSetChanged();
        AbstractShowModel model = null;
        if (paramResType.value == 4) {
            model = new LockShowModel();
        } else if (paramResType.value == 2) {
            model = new WallpaperPreviewModel();
        }
        if (model != null) {
            showSuccessDialog(model);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current view is paused first. The release call then uses a threshold of 1, so only
        // the view at mCurPos survives: with views at 3, 4 and 5 and mCurPos 4, only 4 is kept.
        if (mVideoView != null) {
            mVideoView.pause();
        }
        checkAndReleaseVideoView(mCurPos, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the page at mCurPos is bound to a TinyHolder and a video was played,
        // matching the pause done in onPause and onPageRelease.
        if (mCurPos >= 0) {
            RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof TinyVideoAdapter.TinyHolder) {
                if (mVideoView != null && mCurVideo != null) {
                    mVideoView.resume();
                }
            }
        }
        // Permissions may have changed while the fragment was paused, so an open grant dialog
        // rechecks them.
        if (mGrantPermissionDialog != null && mGrantPermissionDialog.isShowing()) {
            mGrantPermissionDialog.refreshPermissions();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty; items arrive only through checkRequest.
        mAdapter = new TinyVideoAdapter(getActivity(), null);
        mAdapter.setOnItemViewClickListener(mOnItemViewClickListener);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mViewPagerLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        // Keeps up to three off-screen pages cached, so pages scrolled back to need not be
        // rebound.
        mBinding.recyclerView.setItemViewCacheSize(3);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.refreshLayout.setRefreshHeader(new FrameAnimationHeader(getActivity()));
        mBinding.refreshLayout.setRefreshFooter(new HorizontalProgressHeader(getActivity()));
        mBinding.refreshLayout.setEnableFooterTranslationContent(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        mViewPagerLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Runs once the first page is laid out; a negative index becomes 0 so the first
                // page is selected.
                Logger.printVerbose(TAG, "onInitComplete");
                if (mCurPos < 0) {
                    mCurPos = 0;
                }
                onSelected(mCurPos);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The page leaving the screen is only paused here; releasing happens in
                // checkAndReleaseVideoView once a page far enough away is selected.
                Logger.printVerbose(TAG, "onPageRelease , isNext = " + isNext + " position = " + position + " mCurPos = " + mCurPos);
                if (mCurPos == position && mVideoView != null) {
                    mVideoView.pause();
                    Logger.printVerbose(TAG, "onChildViewDetachedFromWindow onPageRelease" + mVideoView);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Logger.printVerbose(TAG, "onPageSelected position = " + position + " isBottom = " + isBottom);
                // A repeated selection of the same page is ignored so its player is not restarted.
                if (mCurPos == position) {
                    return;
                }
                mCurPos = position;
                onSelected(mCurPos);
            }
        });

        // The bundle's list takes precedence over the single video. When neither is given the
        // batch stays empty and toggleEmpty shows the retry view.
        List<Video> videos = new ArrayList<>();
        if (mList != null && !mList.isEmpty()) {
            videos.addAll(mList);
        } else if (mVideo != null) {
            videos.add(mVideo);
        }
        //load data
        checkRequest(videos);

        // Scrolls to the stored index only after the data has been added; the index is 0 when none
        // was given.
        mBinding.recyclerView.scrollToPosition(mCurPos);
        preloadAd();
    }

    private void preloadAd() {
        // Draw ads are requested only when isAdEnabled() returns true; dataInsertAd checks
        // the same condition before inserting them.
        if (!AppConfig.isAdEnabled()) {
            return;
        }
        // The request is built from the draw_sid string and the screen width in dp.
        h.a builder = new h.a();
        builder.d(getString(R.string.draw_sid));
        builder.c(ScreenUtils.getScreenWidthDp(requireContext()));
        h request = builder.a();
        g.a().c(getActivity(), request, new l() {
            @Override
            public void a(String sid) {
                // Inserts at most once: it returns when the adapter already holds an ad item, when
                // no page is selected yet, or when the adapter is not set up.
                if (mAdapter == null || mAdapter.hasDrawAdItem() || mCurPos < 0) {
                    return;
                }
                Logger.printVerbose(TAG, "draw ad load success , insert draw ad");
                // keep the items up to the current position, insert ads into the rest
                List<Video> data = mAdapter.getData();
                // Worked example: with five items and mCurPos 2, items 0 and 1 move into before
                // and the other three go through insertAdVideos. If that returns four, the list
                // grows to six, positions 3 to 4 are marked changed and one item is inserted at 5.
                // The current page at 2 is not notified, so it is not rebound.
                int oldCount = data.size();
                List<Video> before = new ArrayList<>();
                for (int i = 0; i < mCurPos; i++) {
                    before.add(data.remove(0));
                }
                List<Video> videos = VideoUtils.insertAdVideos(data);
                before.addAll(videos);
                mAdapter.setDataOnly(before);
                // The pages after the current one now hold other items, and the list grew by the ads.
                mAdapter.notifyItemRangeChanged(mCurPos + 1, oldCount - mCurPos - 1);
                mAdapter.notifyItemRangeInserted(oldCount, before.size() - oldCount);
            }
        });
    }

    private ItemClickListener<Video> mOnItemViewClickListener = new ItemClickListener<Video>() {
        @Override
        public void onItemViewClick(View view, Video video, int pos) {
            // Maps the clicked control to a model for download, wallpaper or lock screen; clicks
            // on any other view are ignored.
            ShowModel item = null;
            if (view.getId() == R.id.download_video) {
                item = new DownloadShowModel();
            } else if (view.getId() == R.id.video_set) {
                item = new WallpaperPreviewModel();
            } else if (view.getId() == R.id.set_lock) {
                item = new LockShowModel();
            } else {
                return;
            }
            // Collects each required permission of the model that is not yet granted.
            List<String> lackPermissions = new ArrayList<>();
            for (int i = 0; i < item.getRequiredPermissions().length; i++) {
                if (!PermissionChecker.isPermissionGranted(getActivity(), item.getRequiredPermissions()[i])) {
                    lackPermissions.add(item.getRequiredPermissions()[i]);
                }
            }
            if (!lackPermissions.isEmpty()) {
                // Only one grant dialog is kept: an earlier one is dismissed and dropped before a
                // new one is bound to this model.
                if (mGrantPermissionDialog != null) {
                    if (mGrantPermissionDialog.isShowing()) {
                        mGrantPermissionDialog.dismiss();
                    }
                    mGrantPermissionDialog = null;
                }
                item.onShow();
                mGrantPermissionDialog = new PermissionGrantDialog(getActivity());
                mGrantPermissionDialog.bindItem(item);
                ShowModel finalItem = item;
                // Confirming the dialog runs the same action as the path taken when no permission
                // is missing.
                mGrantPermissionDialog.setConfirmListener(confirm -> setFunction(finalItem, video));
                mGrantPermissionDialog.show();
                return;
            }
            //set function
            setFunction(item, video);
        }
    };

    /**
     * Shows the loading overlay, then takes one of two paths. Downloads go to public storage and
     * are recorded; the other models download to cache and are applied according to the model's
     * type bits.
     */
    private void setFunction(ShowModel item, Video video) {
        showLoading();
        if (item instanceof DownloadShowModel) {
            DownloadUtils.downloadToPublic(getActivity(), video, new DownloadUtils.DownloadCallback() {
                @Override
                public void onComplete(String path) {
                    hideLoading();
                    // An empty path means the download failed, so nothing is saved.
                    if (!TextUtils.isEmpty(path)) {
                        video.path = path;
                        WallpaperRepository.saveDownload(video);
                        // The user may have left the screen meanwhile; the download is kept anyway.
                        if (isAlive()) {
                            SuccessDialog successDialog = new SuccessDialog(requireActivity());
                            successDialog.setSuccessTitle(new DownloadShowModel().getSuccessAlertRes());
                            successDialog.show();
                        }
                        // Runs whether or not the dialog could be shown.
                        new DownloadShowModel().onDownloadFinished();
                    } else {
                        ToastUtils.showToastById(R.string.download_fail);
                    }
                }

                @Override
                public void onProgress(long downloadedSize, long totalSize) {
                    //nothing
                }
            });
        } else {
            DownloadUtils.downloadToCache(getActivity(), video, new DownloadUtils.DownloadCallback() {
                @Override
                public void onComplete(String path) {
                    if (TextUtils.isEmpty(path)) {
                        hideLoading();
                        ToastUtils.showToastById(R.string.set_function_fail_toast);
                        return;
                    }
                    // The video gets the model's type and the local path before either bit is
                    // handled.
                    video.setFunction(item.getType());
                    video.setPath(path);
                    // The item type is a bit set: bit 2 sets the wallpaper and bit 4 the lock
                    // screen. Both branches run when both bits are set. The wallpaper is set from
                    // this screen, so it is skipped once the user has left it.
                    if ((item.getType() & 2) > 0 && isAlive()) {
                        // Type 0 goes to VideoLiveWallpaperService; other types are decoded as a
                        // still image and set through WallpaperManager.
                        if (video.type == 0) {
                            hideLoading();
                            VideoLiveWallpaperService.setToWallpaper(requireActivity(), video);
                        } else {
                            try {
                                // Clearing runs on the calling thread before the decode is posted
                                // to a worker.
                                WallpaperManager.getInstance(requireActivity()).clear();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ThreadUtils.postWorker(() -> {
                                // Decoding and setBitmap run on a worker thread; hiding the
                                // overlay and toasts go back through postMain.
                                int screenHeight = ScreenUtils.getScreenHeightPx();
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // The first pass reads only the bounds, so a sample size can
                                    // be chosen without allocating the full image.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(path, options);
                                    int width = options.outWidth;
                                    int height = options.outHeight;
                                    // The sample size is chosen from the screen size in pixels.
                                    options.inSampleSize = ImageUtils.calculateInSampleSize(options, ScreenUtils.getScreenWidthPx(), ScreenUtils.getScreenHeightPx());
                                    options.inJustDecodeBounds = false;
                                    // Density scaling is turned off so the decoded size depends
                                    // only on inSampleSize.
                                    options.inScaled = false;
                                    Bitmap originBitmap = BitmapFactory.decodeFile(path, options);
                                    // Scales to exactly the screen height while keeping the aspect
                                    // ratio from the bounds pass. A 1080 x 1920 image on a 2340 px
                                    // screen gives width 1080 * 2340 / 1920 = 1316 after
                                    // truncation; a sampled-down bitmap is stretched back up to
                                    // that size.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(originBitmap, (int)(1.0f * width * screenHeight / height), screenHeight, false);
                                    Logger.logVerbose("bitmap:w->" + originBitmap.getWidth() + " h->" + originBitmap.getHeight());
                                    Logger.logVerbose("bmp:w->" + bitmap.getWidth() + " h->" + bitmap.getHeight());
                                    // From API 24 the crop hint covers the whole bitmap and the
                                    // last argument allows the wallpaper to be backed up.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        WallpaperManager.getInstance(requireActivity()).setBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), true);
                                    } else {
                                        WallpaperManager.getInstance(requireActivity()).setBitmap(bitmap);
                                    }
                                    ThreadUtils.postMain(() -> {
                                        hideLoading();
                                        AppConfig.saveResource(2, video);
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ThreadUtils.postMain(() -> {
                                        hideLoading();
                                        ToastUtils.showToastById(R.string.user_info_save_fail);
                                    });
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                    ThreadUtils.postMain(() -> {
                                        hideLoading();
                                        ToastUtils.showToastById(R.string.user_info_save_fail);
                                    });
                                }
                            });
                        }
                    }
                    // The lock-screen bit is handled by passing the video to
                    // AppConfig.saveResource with 4. This step does not check isAlive.
                    if ((item.getType() & 4) > 0) {
                        hideLoading();
                        AppConfig.saveResource(4, video);
                    }
                }

                @Override
                public void onProgress(long downloadedSize, long totalSize) {
                    //nothing
                }
            });
        }
    }

    private void showLoading() {
        mBinding.tinyVideoLoading.setVisibility(View.VISIBLE);
        ((AnimationDrawable)mBinding.tinyVideoLoading.getDrawable()).start();
    }

    private void hideLoading() {
        mBinding.tinyVideoLoading.setVisibility(View.GONE);
    }

    private void showSuccessDialog(ShowModel item) {
        SuccessDialog successDialog = new SuccessDialog(requireActivity());
        successDialog.setSuccessTitle(item.getSuccessAlertRes());
        // The sound switch is offered only for AbstractShowModel items when mVideo, the last
        // selected video, is type 0.
        if (item instanceof AbstractShowModel && mVideo.type == 0) {
            successDialog.showSoundSwitch(item);
        }
        successDialog.show();
    }

    /**
     * Takes the first attached child as the selected page, relying on the paging layout showing
     * one page at a time. It returns while no child is laid out or while mVideo is null. Type 0
     * starts playback through play, types 1 and 2 are only saved to history, and any other type
     * just becomes mVideo.
     */
    private void onSelected(int position) {
        if (mBinding.recyclerView.getChildCount() == 0) {
            return;
        }
        View itemView = mBinding.recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        final Video video = mAdapter.getItem(position);
        RecyclerView.ViewHolder holder = mBinding.recyclerView.getChildViewHolder(itemView);
        if (!(holder instanceof TinyVideoAdapter.TinyHolder) || mVideo == null) {
            return;
        }
        mVideo = video;
        if (video.type == 0) {
            mCurrentPlayHolder = (TinyVideoAdapter.TinyHolder) holder;
            mCurVideo = video;
            play(video, position);
        } else if (video.type == 1) {
            WallpaperRepository.saveHistory(video);
        } else if (video.type == 2) {
            WallpaperRepository.saveHistory(video);
        }
    }

    private void play(final Video video, int position) {
        // Registers the holder's view, then releases tracked views two or more pages away: with
        // position 5, views at 3 and 7 go while 4 and 6 stay. Playback and history saving happen
        // only when the fragment is resumed.
        mVideoView = mCurrentPlayHolder.videoView;
        mVideoViewSet.add(mVideoView);
        checkAndReleaseVideoView(position, 2);
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        mVideoView.start();
        WallpaperRepository.saveHistory(video);
    }

    /**
     * Lets the adapter release its players and forgets the tracked views; used when the view is
     * destroyed and before a feed is reloaded from scratch.
     */
    private void releaseAllVideoView() {
        mAdapter.releaseAll();
        mVideoViewSet.clear();
    }

    /**
     * Releases each tracked view whose position is at least predicate pages from curPos and
     * removes it through the iterator, which avoids modifying the set while looping. Each view's
     * tag must hold an Integer position, or the cast or unboxing fails.
     */
    private void checkAndReleaseVideoView(int curPos, int predicate) {
        Iterator<TinyVideoView> iterator = mVideoViewSet.iterator();
        while (iterator.hasNext()) {
            TinyVideoView videoView = iterator.next();
            int curCheckPosition = (Integer) videoView.getTag();
            if (Math.abs(curPos - curCheckPosition) >= predicate) {
                videoView.release();
                iterator.remove();
            }
        }
    }

    /**
     * Common end of every load: it adds the batch, stops the refresh and load-more indicators
     * whichever one started, and rebuilds the empty view. An empty batch still stops both
     * indicators.
     */
    private void checkRequest(@NonNull List<Video> list) {
        dataInsertAd(list);
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        toggleEmpty();
    }

    private void dataInsertAd(List<Video> list) {
        // An empty batch adds nothing. When ads are enabled and the check on draw_sid passes, the
        // batch is interleaved with ad items before being added. Otherwise it is added plain and
        // preloadAd is tried, whose callback inserts ads after the current page.
        if (list.isEmpty()) {
            return;
        }
        if (AppConfig.isAdEnabled() && g.a().d(getString(R.string.draw_sid))) {
            List<Video> videoList = VideoUtils.insertAdVideos(list);
            mAdapter.addData(videoList);
        } else {
            mAdapter.addData(list);
            preloadAd();
        }
    }

    private void doRequest(boolean clear) {
        // With no word and no channel, refresh and load-more both rebuild the feed from the bundle
        // instead of fetching more. Otherwise a non-empty word selects search and a channel id
        // selects channel paging.
        if (TextUtils.isEmpty(mWord) && channelId < 0) {
            mAdapter.clearData();
            releaseAllVideoView();
            if (mCurPos < 0) {
                mCurPos = 0;
            }
            List<Video> videos = new ArrayList<>();
            if (mList != null && !mList.isEmpty()) {
                videos.addAll(mList);
            } else if (mVideo != null) {
                videos.add(mVideo);
                // A single video always sits at position 0.
                mCurPos = 0;
            }
            //load data
            mBinding.recyclerView.scrollToPosition(mCurPos);
            checkRequest(videos);
            return;
        }
        if (!TextUtils.isEmpty(mWord)) {
            requestSearchResult(clear);
        } else {
            requestPagedData(clear);
        }
    }

    private void requestSearchResult(boolean clear) {
        // Refresh restarts at page 1. Load-more advances before sending, so with nextPageIndex 3
        // the request asks for page 4.
        if (clear) {
            nextPageIndex = 1;
        } else {
            nextPageIndex++;
        }
        ApiClient.enqueue(ApiClient.getApiService().searchVideos(mWord, mVideo.type, nextPageIndex),
                new ResultCallback<List<Video>>() {
                    @Override
                    public void onResponse(ApiResponse<List<Video>> response) {
                        ResponseHandler.handleResponse(this, response);
                    }

                    @Override
                    public void onSuccess(@Nullable List<Video> list) {
                        // Results that arrive when isAlive() is false are dropped.
                        if (!isAlive()) {
                            return;
                        }
                        List<Video> videos = new ArrayList<>();
                        // An empty result on refresh keeps what is shown, or shows the source video
                        // when nothing is; on load-more nothing is added.
                        if (list == null || list.isEmpty()) {
                            if (clear && mAdapter.getItemCount() == 0) {
                                if (mVideo != null) {
                                    videos.add(mVideo);
                                }
                            }
                        } else {
                            // A non-empty refresh replaces the whole feed: players are released,
                            // mCurPos is reset to -1, the list scrolls to the top and mVideo is
                            // put ahead of the results.
                            if (clear) {
                                mAdapter.clearData();
                                releaseAllVideoView();
                                mCurPos = -1;
                                mBinding.recyclerView.scrollToPosition(0);
                                if (mVideo != null) {
                                    videos.add(mVideo);
                                }
                            }
                            videos.addAll(list);
                        }
                        checkRequest(videos);
                    }

                    @Override
                    public void onError(@Nullable Throwable th, boolean host) {
                        // A failed load-more asks for the same page again next time.
                        if (!clear) {
                            nextPageIndex--;
                        }
                        if (!isAlive()) {
                            return;
                        }
                        List<Video> videos = new ArrayList<>();
                        if (clear && mAdapter.getItemCount() == 0) {
                            if (mVideo != null) {
                                videos.add(mVideo);
                            }
                        }
                        checkRequest(videos);
                    }
                });
    }

    private void requestPagedData(boolean clear) {
        // Refresh, or an index below 1, restarts at page 1. Load-more asks for nextPageIndex as it
        // stands and only a non-empty response advances it, so a failed or empty page is asked for
        // again.
        if (clear || nextPageIndex < 1) {
            nextPageIndex = 1;
        }
        ApiClient.enqueue(ApiClient.getApiService().getChannelVideos(channelId, nextPageIndex), new ResultCallback<List<Video>>() {
            @Override
            public void onResponse(ApiResponse<List<Video>> response) {
                ResponseHandler.handleResponse(this, response);
            }

            @Override
            public void onSuccess(@Nullable List<Video> list) {
                if (!isAlive()) {
                    return;
                }
                List<Video> videos = new ArrayList<>();
                if (list == null || list.isEmpty()) {
                    if (clear && mAdapter.getItemCount() == 0) {
                        if (mVideo != null) {
                            videos.add(mVideo);
                        }
                    }
                } else {
                    if (clear) {
                        mAdapter.clearData();
                        releaseAllVideoView();
                        mCurPos = -1;
                        mBinding.recyclerView.scrollToPosition(0);
                        if (mVideo != null) {
                            videos.add(mVideo);
                        }
                    }
                    nextPageIndex++;
                    videos.addAll(list);
                }
                checkRequest(videos);
            }

            @Override
            public void onError(@Nullable Throwable th, boolean host) {
                if (!isAlive()) {
                    return;
                }
                // A failed refresh on an empty feed falls back to mVideo so the screen is not
                // blank; a failed load-more adds nothing.
                List<Video> videos = new ArrayList<>();
                if (clear && mAdapter.getItemCount() == 0) {
                    if (mVideo != null) {
                        videos.add(mVideo);
                    }
                }
                checkRequest(videos);
            }
        });
    }

    private void onLoadMore(RefreshLayout layout) {
        doRequest(false);
    }

    private void onRefresh(RefreshLayout layout) {
        doRequest(true);
    }

    private void onRetryClick(View view) {
        // The retry view removes itself before refreshing; toggleEmpty adds a new one if the
        // reload is still empty.
        mBinding.container.removeView(mEmptyView);
        mEmptyView = null;
        showLoading();
        doRequest(true);
    }

    private void toggleEmpty() {
        // Hides the loading overlay and recreates the retry view only while the adapter has no
        // items; -1 and -1 are MATCH_PARENT, so the view covers the whole container.
        hideLoading();
        if (mEmptyView != null) {
            mBinding.container.removeView(mEmptyView);
            mEmptyView = null;
        }
        if (mAdapter.getItemCount() == 0) {
            mEmptyView = new EmptyStateView(getActivity());
            mEmptyView.setBackgroundColor(Color.WHITE);
            mEmptyView.setText(getString(R.string.tap_to_retry));
            mEmptyView.setOnClickListener(this::onRetryClick);
            mBinding.container.addView(mEmptyView, -1, -1);
        }
    }
}
