/*
 * Shows the paged gravity-wallpaper grid: pull-to-refresh and load-more both go through request,
 * which asks the API for page mPageIndex and hands the result to GravityListAdapter through
 * handleResult. A refresh resets the page to 1 but clears the adapter only when a successful
 * answer arrives. Each non-empty page advances the index, and an empty success falls back to the
 * bundled wallpapers at most once per refresh cycle, while an error adds nothing. After every
 * answer the refresh and load-more indicators stop, and a tap-to-retry empty view appears whenever
 * the adapter has no rows.
 */
package com.quarolor.mvshow.video.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.base.BaseFragment;
import com.quarolor.mvshow.video.base.SafeGridLayoutManager;
import com.quarolor.mvshow.video.databinding.FragmentGravityListBinding;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.mine.WallpaperList;
import com.quarolor.mvshow.video.net.ApiClient;
import com.quarolor.mvshow.video.net.ApiResponse;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.net.ResponseHandler;
import com.quarolor.mvshow.video.net.ResultCallback;
import com.quarolor.mvshow.video.pay.PayActivity;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.quarolor.mvshow.video.view.header.FrameAnimationHeader;
import com.quarolor.mvshow.video.view.header.LoadingSpinnerHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GravityListFragment extends BaseFragment {
    private final String TAG = "GravityListFragment";
    private FragmentGravityListBinding mBinding;
    protected GravityListAdapter mAdapter;
    /**
     * Next page to request: set to 1 on refresh and advanced only after a page returns wallpapers,
     * so an empty page is asked for again on the next load-more.
     */
    private int mPageIndex = 0;
    private EmptyStateView mEmptyView;
    /**
     * Whether the bundled default wallpapers are already in the adapter for the current refresh
     * cycle; reset when a refresh answer clears the list.
     */
    private boolean mBundledShown;

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        doRequest(true);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        doRequest(false);
    }

    private void doRequest(boolean isRefresh) {
        request(isRefresh);
    }

    private void openVipPage(View view) {
        PayActivity.Launcher.start(requireContext());
    }

    private void onEmptyRetry(View view) {
        // The empty view is dropped first; autoRefresh then triggers the refresh listener set in
        // onViewCreated, which reloads page 1.
        mBinding.listRoot.removeView(mEmptyView);
        mEmptyView = null;
        mBinding.refreshLayout.autoRefresh();
    }

    private void handleResult(@NonNull List<GravityWallpaper> result) {
        // Only appends, since a refresh answer has already cleared the adapter in onSuccess.
        // Errors call this with an empty list too, so indicators and the loading text stop on
        // every answer.
        mAdapter.addData(result);
        toggleEmpty();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        mBinding.loadingText.setVisibility(View.GONE);
        mBinding.loadingText.stop();
    }

    private void request(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
        }

        ApiClient.enqueue(ApiClient.getApiService().getGravityWallpapers(mPageIndex), new ResultCallback<List<GravityWallpaper>>() {
            @Override
            public void onError(@Nullable Throwable t, boolean isLocalCache) {
                // The isAlive check keeps a late callback from touching the binding after the
                // fragment is gone; on failure existing items stay, even during a refresh.
                if (!GravityListFragment.this.isAlive()) return;
                handleResult(new ArrayList<>());
            }

            @Override
            public void onResponse(ApiResponse apiResponse) {
                ResponseHandler.handleResponse(this, apiResponse);
            }

            @Override
            public void onSuccess(@Nullable List<GravityWallpaper> data) {
                if (!GravityListFragment.this.isAlive()) return;
                List<GravityWallpaper> result = new ArrayList<>();
                // The old list is cleared only once an answer arrives, so it stays on screen until
                // then.
                if (isRefresh) {
                    mAdapter.clearData();
                    mBundledShown = false;
                }
                if (data != null && !data.isEmpty()) {
                    if (mPageIndex == -1) {
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    // Advancing only here means page 1 becomes 2 after the first non-empty answer,
                    // and the next load-more asks for page 2.
                    ++mPageIndex;
                    result.addAll(data);
                } else {
                    // Fall back to the bundled wallpapers when nothing comes back. They are added
                    // once; an empty refresh shows them alone.
                    if (!mBundledShown) {
                        mBundledShown = true;
                        result.addAll(WallpaperList.loadDefaultWallpapers());
                    }
                }
                handleResult(result);
            }
        });
    }

    private void toggleEmpty() {
        if (mEmptyView != null) {
            mBinding.listRoot.removeView(mEmptyView);
            mEmptyView = null;
        }
        // The old view is always removed first, so at most one exists. With a header the count is
        // size - 2, so zero occurs only for an empty list; -1, -1 are MATCH_PARENT for width and
        // height.
        if (mAdapter.getItemCount() == 0) {
            mEmptyView = new EmptyStateView(getActivity());
            mEmptyView.setText(getString(R.string.tap_to_retry));
            mEmptyView.setOnClickListener(v -> onEmptyRetry(v));
            mBinding.listRoot.addView(mEmptyView, -1, -1);
        }
    }

    @Subscribe
    public void emptyMethod(Boolean flush) {
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).loading(false, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView, once per created view.
        EventBus.getDefault().register(this);
        mBinding = FragmentGravityListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new GravityListAdapter(getActivity());
        GridLayoutManager layoutManager = new SafeGridLayoutManager(requireContext(), getColumnCount());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header spans all three columns from getColumnCount, matching the three
                // thumbnails it holds.
                if (mAdapter.hasHeader() && position == 0) {
                    return 3;
                }
                return 1;
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.refreshLayout.setRefreshHeader(new FrameAnimationHeader(getActivity()));
        mBinding.refreshLayout.setRefreshFooter(new LoadingSpinnerHeader(getActivity()));
        mBinding.refreshLayout.setOnRefreshListener(refresh -> reloadFirstPage(refresh));
        mBinding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.vip.setOnClickListener(this::openVipPage);
        // The VIP entry shows only when banner ads are enabled in AppConfig.
        if (!AppConfig.isBannerAdEnabled()) {
            mBinding.vip.setVisibility(View.GONE);
        } else {
            mBinding.vip.setVisibility(View.VISIBLE);
        }
        // First load of page 1 runs without the pull animation; later loads come from the refresh
        // layout's listeners.
        doRequest(true);
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).loading(true, getActivity());
        }
    }

    private int getColumnCount() {
        return 3;
    }
}
