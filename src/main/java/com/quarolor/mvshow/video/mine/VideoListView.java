/*
 * A FrameLayout that shows a two-column grid of videos paged in from the ListPageDataSource chosen
 * by setup, with a centred loading animation and an empty-state message. setup must run before the
 * view is attached, because onAttachedToWindow starts the animation and requests the first page,
 * and both use fields that setup creates. Each page request goes through loadData to the data
 * source, whose callback lands in onDataLoaded. That method replaces or appends adapter data, then
 * finishLoading hides the spinner and rebuilds the empty view. Load-more pulls fetch further
 * pages, and taps go to one of two screens depending on the video type.
 */
package com.quarolor.mvshow.video.mine;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.dialog.PermissionGrantDialog;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.home.VideoDetailActivity;
import com.quarolor.mvshow.video.home.VideoPlayAdapter;
import com.quarolor.mvshow.video.misc.IntBox;
import com.quarolor.mvshow.video.show.model.DataSourceFactory;
import com.quarolor.mvshow.video.show.model.ListPageDataSource;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.quarolor.mvshow.video.view.header.LoadingSpinnerHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VideoListView extends FrameLayout {
    private Activity activity;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private VideoPlayAdapter adapter;
    private String title;
    /**
     * Wallpaper type, passed to both the data source and the adapter in setup; it is 0 until setup
     * runs.
     */
    private int pageType = 0;
    private EmptyStateView emptyView;
    private ImageView loadingView;
    private AnimationDrawable loadingAnimation;
    private ListPageDataSource dataSource;

    public VideoListView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * Wraps the request in a callback so the result carries which kind of load it was: fromStart
     * true replaces the list, false appends a page.
     */
    private void loadData(final boolean fromStart) {
        ListPageDataSource.DataCallback callback = new ListPageDataSource.DataCallback() {
            @Override
            public void onDataLoaded(List<Video> result) {
                VideoListView.this.onDataLoaded(fromStart, result);
            }
        };
        dataSource.loadPage(fromStart, callback);
    }

    private void onDataLoaded(boolean fromStart, List<Video> result) {
        // Results can arrive after the view has left the window, and dropping them avoids changing
        // a detached layout.
        if (!isAttachedToWindow()) {
            return;
        }

        // An empty first page clears the grid. An empty later page means there is no more data, so
        // load-more is switched off until setup builds a new refresh layout.
        if (result == null || result.size() <= 0) {
            if (fromStart) {
                adapter.setData(Collections.emptyList());
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (fromStart) {
                adapter.setData(result);
            } else {
                adapter.addData(result);
            }
        }
        // Runs in every branch so the footer and spinner stop even when the result is empty.
        finishLoading();
    }

    /**
     * A gravity wallpaper that WallpaperRepository cannot find opens nothing; any other type opens
     * the detail screen with the tapped item's list and position.
     */
    private void onVideoClicked(Video video, ArrayList<Video> listData, int position) {
        // Type 2 is a gravity wallpaper, which has its own preview screen.
        if (video.type == 2) {
            GravityWallpaper gravityWallpaper = WallpaperRepository.getGravityWallpaper(video.videoId);
            if (gravityWallpaper != null) {
                GravityPreviewActivity.start(activity, gravityWallpaper);
            }
        } else {
            VideoDetailActivity.startListPage(getContext(), video, listData, position);
        }
    }

    private void finishLoading() {
        refreshLayout.finishLoadMore();
        loadingView.setVisibility(GONE);
        loadingAnimation.stop();
        // Must come after the adapter has its new data, because the empty view is chosen from
        // getItemCount.
        updateEmptyView();
    }

    /**
     * Always removes the previous empty view first, so at most one is attached, then adds a new
     * one only when the adapter holds no items; its text comes from the data source's empty-text
     * resource.
     */
    private void updateEmptyView() {
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyStateView(getContext());
            emptyView.setText(getResources().getString(dataSource.getEmptyTextRes()));
            // -1, -1 are MATCH_PARENT for width and height, so the message covers the whole list
            // area and draws above the grid.
            addView(emptyView, -1, -1);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Package-visible so other code in this package can set it; dismissDialog acts only when it is
     * set and showing.
     */
    PermissionGrantDialog dialog;

    /**
     * Asks a showing permission dialog to re-check its permissions, and does nothing when the
     * dialog is null or hidden.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.refreshPermissions();
        }
    }


    /**
     * Rebuilds the whole child tree, so calling it again discards the old list, adapter and
     * spinner; returns this for chaining. Child order matters: the refresh layout is added first
     * and the loading image last, so the spinner draws on top of the grid.
     */
    public VideoListView setup(ListPageDataSource.DATA_SOURCE dataSourceType, int type, String title) {
        removeAllViews();
        dataSource = DataSourceFactory.create(dataSourceType);
        pageType = type;
        dataSource.setWallpaperType(pageType);
        this.title = title;
        recyclerView = new RecyclerView(getContext());
        // Span count 2 gives two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new VideoPlayAdapter(getContext(), pageType);
        recyclerView.setAdapter(adapter);
        refreshLayout = new SmartRefreshLayout(getContext());
        refreshLayout.setRefreshContent(recyclerView);
        refreshLayout.setRefreshFooter(new LoadingSpinnerHeader(getContext()));
        // Pull-down refresh is off, so only the bottom load-more footer fetches data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false appends the next page instead of replacing the list.
                loadData(false);
            }
        });
        addView(refreshLayout, -1, -1);

        VideoPlayAdapter.OnVideoClickListener listener1 = (video, listData, position) -> onVideoClicked(video, listData, position);
        adapter.setOnVideoClickedListener(listener1);

        loadingView = new ImageView(getContext());
        loadingView.setImageResource(R.drawable.loading);
        // The cast holds only if the loading drawable is an animation list; otherwise it throws
        // ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        // -2 is WRAP_CONTENT, so the spinner keeps its own size and sits centred.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.CENTER;
        addView(loadingView, lp);
        return this;
    }


    /**
     * Each attach reloads from the first page; finishLoading or onDetachedFromWindow stops the
     * animation started here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadingAnimation.start();
        loadData(true);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingAnimation.stop();
    }

    /**
     * Handles IntBox events, such as the ones AppConfig.saveResource posts for resource types 1, 2
     * and 4, by rebinding every item; the event's value is not read.
     */
    @Subscribe
    public void onNewVideoSet(IntBox ev) {
        adapter.notifyDataSetChanged();
    }

    public interface VideoListListener {
    }

    public VideoListView setListener(VideoListListener listListener) {
        return this;
    }
}
