/*
 * Shows paged search results for the current keywords as a two-column staggered grid inside a
 * SmartRefreshLayout, with only footer load-more enabled, a centred animated loading image and an
 * empty-state message. setup must run first, because it builds the views and adapter that every
 * other method uses. setKeywords starts a search by clearing the adapter and requesting page 1,
 * and the load-more footer asks for the next page. Each request captures searchGeneration, so
 * responses from an earlier search are dropped. The view registers with the default EventBus only
 * while attached to a window.
 */
package com.quarolor.mvshow.video.home;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.SafeStaggeredGridLayoutManager;
import com.quarolor.mvshow.video.dialog.PermissionGrantDialog;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.mine.VideoListView;
import com.quarolor.mvshow.video.misc.IntBox;
import com.quarolor.mvshow.video.net.ApiClient;
import com.quarolor.mvshow.video.net.ApiResponse;
import com.quarolor.mvshow.video.net.ResponseHandler;
import com.quarolor.mvshow.video.net.ResultCallback;
import com.quarolor.mvshow.video.utils.VideoUtils;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.quarolor.mvshow.video.view.header.LoadingSpinnerHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultView extends FrameLayout
{
    private VideoPlayAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Passed to the adapter as its item-style type and sent with every search request.
     */
    private int categoryId = 0;
    private String title;
    /**
     * Last requested page. A refresh sets it to 1, load-more increments it before the call, and a
     * failed load-more rolls it back.
     */
    private int page = 0;
    /**
     * Bumped by setKeywords. A request that captured 3 and is answered after the count reached 4
     * is ignored entirely.
     */
    private int searchGeneration = 0;

    /**
     * Null whenever no empty-state message is on screen.
     */
    private EmptyStateView emptyView;
    private String keywords;

    private ImageView loadingView;
    private AnimationDrawable loadingAnimation;


    PermissionGrantDialog dialog;

    public SearchResultView(@NonNull Activity activity)
    {
        super(activity);
    }

    /**
     * For example, after page 2 has loaded, load-more requests page 3. If that request fails, page
     * drops back to 2, so the next attempt asks for page 3 again.
     */
    private void requestVideos(boolean isOnRefresh) {
        if (isOnRefresh) {
            page = 1;
        } else {
            page++;
        }
        final int generation = searchGeneration;

        ApiClient.enqueue(ApiClient.getApiService().searchVideos(keywords, categoryId, page), new ResultCallback<List<Video>>() {
            @Override
            public void onError(@Nullable Throwable throwable, boolean fromCache) {
                // The staleness check comes before the rollback, so a failed request from an old
                // search cannot decrement the new search's page.
                if (generation != searchGeneration) {
                    return;
                }
                if (!isOnRefresh) {
                    page--;
                }

                // The page rollback still happens after detaching, but views are left alone.
                if (!isAttachedToWindow()) {
                    return;
                }
                finishLoading();

            }

            @Override
            public void onSuccess(@Nullable List<Video> data) {
                if (generation != searchGeneration || !isAttachedToWindow()) {
                    return;
                }

                // A refresh replaces the contents, while load-more appends the list returned by
                // VideoUtils.insertAdVideosByType.
                if (data != null && !data.isEmpty()) {
                    if (isOnRefresh) {
                        adapter.clearData();
                    }

                    List<Video> list = VideoUtils.insertAdVideosByType(data, 0);

                    adapter.addData(list);
                } else {
                    // An empty refresh clears the grid so the empty state appears. An empty
                    // load-more turns paging off until setKeywords turns it back on.
                    if (isOnRefresh) {
                        adapter.setData(Collections.emptyList());
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // Runs on success and on non-stale errors alike. It ends the footer spinner, hides
                // the loading image and rebuilds the empty view.
                finishLoading();
            }

            @Override
            public void onResponse(ApiResponse response) {
                ResponseHandler.handleResponse(this, response);
            }
        });
    }

    private void onLoadMore(RefreshLayout footer) {
        requestVideos(false);
    }

    /**
     * Passes the keywords and the last requested page along with the clicked video, the adapter's
     * list and its index.
     */
    private void onVideoClicked(Video video, ArrayList<Video> videoList, int position) {
        VideoDetailActivity.startSearchPage(getContext(), keywords, video, videoList, position, this.page);
    }

    private void finishLoading() {
        refreshLayout.finishLoadMore();
        loadingView.setVisibility(GONE);
        loadingAnimation.stop();
        updateEmptyView();
    }

    /**
     * The old empty view is always removed first, and a new one is added only when the adapter has
     * no rows, so at most one exists.
     */
    private void updateEmptyView() {
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyStateView(getContext());
            emptyView.setText(getResources().getString(R.string.search_empty));
            addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Calls refreshPermissions on the dialog only while it is non-null and showing. Otherwise it
     * does nothing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.refreshPermissions();
        }
    }

    /**
     * removeAllViews lets a repeated call replace the whole view tree. The refresh layout is added
     * before the loading image, so the image draws on top of the grid. Returns this for chaining.
     */
    public SearchResultView setup(int categoryId, String title)
    {
        removeAllViews();
        this.categoryId = categoryId;
        this.title = title;
        recyclerView = new RecyclerView(getContext());

        SafeStaggeredGridLayoutManager layoutManager = new SafeStaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoPlayAdapter(getContext(), this.categoryId);
        recyclerView.setAdapter(adapter);

        refreshLayout = new SmartRefreshLayout(getContext());
        refreshLayout.setRefreshContent(recyclerView);
        refreshLayout.setRefreshFooter(new LoadingSpinnerHeader(getContext()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adapter.setOnVideoClickedListener(this::onVideoClicked);

        loadingView = new ImageView(getContext());
        loadingView.setImageResource(R.drawable.loading);
        // The cast throws ClassCastException unless the loading drawable is an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();

        LayoutParams layoutParam = new LayoutParams(MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER;
        addView(loadingView, layoutParam);



        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Assumes setup has run, since loadingAnimation is null before then.
        loadingAnimation.stop();
    }

    /**
     * Keeps nothing from the listener and returns this for chaining.
     */
    public SearchResultView setFilterListener(VideoListView.VideoListListener listener) {
        return this;
    }

    /**
     * Any IntBox posted on the default bus rebinds every row. The box's contents are not read.
     */
    @Subscribe
    public void onNewVideoSet(IntBox box)
    {
        adapter.notifyDataSetChanged();
    }

    /**
     * The generation is bumped before the request, so late answers to the previous keywords are
     * discarded. Load-more is re-enabled because an earlier empty page may have turned it off.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
        searchGeneration++;
        adapter.clearData();
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(VISIBLE);
        refreshLayout.setEnableLoadMore(true);
        loadingAnimation.start();
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        requestVideos(true);
    }
}
