/*
 * Shows one news channel as a paged list, with pull-to-refresh and load-more. Each page is
 * requested from NativeCPUManager, and results come back through the CPUAdListener callbacks.
 * onAdLoaded interleaves ad placeholders when ads are enabled, then replaces the adapter data on
 * page 1 or appends on later pages. It advances mPageIndex and briefly slides down a tip showing
 * the number of new items. Every success or error ends in handleResult, which stops both refresh
 * indicators and shows a tap-to-retry view when the list is empty.
 */
package com.milavia.app.common.baidu;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.milavia.ad.sdk.g;
import com.milavia.app.common.CommonManager;
import com.milavia.app.common.R;
import com.milavia.app.common.base.BaseFragment;
import com.milavia.app.common.databinding.BaiduNewsChannelFragmentBinding;
import com.milavia.app.common.utils.DisplayUtils;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.quarolor.mvshow.video.view.header.FrameAnimationHeader;
import com.quarolor.mvshow.video.view.header.LoadingSpinnerHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaiduNewsChannelFragment extends BaseFragment
        implements NativeCPUManager.CPUAdListener {

    protected final static String KEY_CHANNEL = "channel";

    private EmptyStateView mEmptyView;

    private NativeCPUManager mCpuManager;

    /**
     * The next page to request. A pull-to-refresh resets it to 1, and only a non-empty result
     * advances it.
     */
    private int mPageIndex = 1;

    private BaiduNewsChannelFragmentBinding mBinding;

    /**
     * Parsed from the "channel" argument string in onCreate; 0 when the argument is absent.
     */
    private int mChannelId;

    protected BaiduNewsAdapter mAdapter;

    public BaiduNewsChannelFragment() {
    }

    private void hideRefreshTip() {
        if (!isAlive()) {
            return;
        }
        mBinding.refreshTip.setVisibility(View.GONE);
    }

    private void showRefreshTipView() {
        mBinding.refreshTip.setVisibility(View.VISIBLE);
    }

    /**
     * Waits one second at the visible position, then slides up by the given height and hides the
     * tip.
     */
    private void slideRefreshTipUp(int height) {
        if (!isAlive()) {
            return;
        }
        mBinding.refreshTip
                .animate()
                .setStartDelay(1000)
                .translationY(-height)
                .withEndAction(() -> hideRefreshTip())
                .start();
    }

    /**
     * autoRefresh triggers the refresh listener, which reloads from page 1.
     */
    private void onEmptyRetryClick(View view) {
        mBinding.newsRoot.removeView(mEmptyView);
        mEmptyView = null;
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * Both indicators are finished because either a refresh or a load-more may have issued the
     * request.
     */
    private void handleResult() {
        toggleEmpty();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        mBinding.loadingText.setVisibility(View.GONE);
        mBinding.loadingText.stop();
    }

    /**
     * Inserts placeholder objects (rendered as ad items) after the first news item and then every {@code interval} items.
     */
    private List<Object> insertNewsAds(List<IBasicCPUData> dataList, int interval) {
        // With ads disabled, the news items are returned unchanged, as a plain copy.
        if (!CommonManager.getInstance().getConfig().isAdEnable()) {
            return new ArrayList<>(dataList);
        }
        List<Object> out = new ArrayList<>();
        int size = dataList.size();
        int step = interval;
        for (int i = 0; i < size; i ++) {
            // With interval 3 and 8 items, placeholders land before indices 1, 4 and 7: d0, P, d1,
            // d2, d3, P, d4, d5, d6, P, d7, which is 11 entries. A single item gets no
            // placeholder, and the pattern restarts for each loaded page.
            if (i == 1) {
                out.add(new Object());
            }
            if (i == 1 + step) {
                out.add(new Object());
                step += interval;
            }
            out.add(dataList.get(i));
        }
        return out;
    }

    private void load() {
        mCpuManager.loadAd(mPageIndex, mChannelId, true);
    }

    public static BaiduNewsChannelFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString(KEY_CHANNEL, channelId);
        BaiduNewsChannelFragment fragment = new BaiduNewsChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showRefreshTip(int newItems) {
        mBinding.refreshTip.setText(getString(R.string.baidu_news_refresh_text, "" + newItems));
        // The tip starts 30 dp above its resting place and slides down to 0 before
        // slideRefreshTipUp takes over.
        int height = DisplayUtils.dp2px(getActivity(), 30);
        mBinding.refreshTip.setTranslationY(-height);
        mBinding.refreshTip.animate()
                .setStartDelay(0)
                .translationY(0F)
                .withStartAction(() -> showRefreshTipView())
                .withEndAction(() -> slideRefreshTipUp(height))
                .start();
    }

    private void toggleEmpty() {
        if (mEmptyView != null) {
            mBinding.newsRoot.removeView(mEmptyView);
            mEmptyView = null;
        }
        // The -1 sizes are MATCH_PARENT, so the retry view covers newsRoot.
        if (mAdapter.getItemCount() == 0) {
            mEmptyView = new EmptyStateView(getActivity());
            mEmptyView.setText(getString(R.string.common_tap_to_retry));
            mEmptyView.setOnClickListener(view -> onEmptyRetryClick(view));
            mBinding.newsRoot.addView(mEmptyView, -1, -1);
        }
    }

    @Override
    public void onAdError(String s, int i) {
        // Results arrive asynchronously, so they are dropped unless isAlive() reports true, before
        // mBinding is touched.
        if (!isAlive()) {
            return;
        }
        handleResult();
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        if (!isAlive()) {
            return;
        }
        if (list != null && list.size() > 0) {
            List<Object> dataList = insertNewsAds(list, 3);
            // Page 1 replaces the list, so a refresh discards older pages; later pages append.
            if (mPageIndex == 1) {
                mAdapter.setData(dataList);
            } else {
                mAdapter.addData(dataList);
            }
            mPageIndex ++;
            // Counts news items only; the inserted placeholders are not included.
            showRefreshTip(list.size());
        }
        handleResult();
    }

    public void onAdStatusChanged(String s) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            mChannelId = Integer.parseInt(getArguments().getString(KEY_CHANNEL, "0"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = BaiduNewsChannelFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding all items reruns each holder's bind, which loads a new ad into every ad slot.
        if (initialized) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        int realGap = DisplayUtils.dp2px(getActivity(), 10);
        itemDecoration.setDrawable(new InsetDrawable(getResources().getDrawable(R.drawable.common_divider),
                realGap, 0, realGap, 0));
        mBinding.recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new BaiduNewsAdapter(getActivity());
        // Set before setAdapter, because the adapter only installs its rotation hooks when it is
        // attached.
        mAdapter.setLoopAdEnable(CommonManager.getInstance().getConfig().isLoopAdEnable());
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.refreshLayout.setRefreshHeader(new FrameAnimationHeader(getActivity()));
        mBinding.refreshLayout.setRefreshFooter(new LoadingSpinnerHeader(getActivity()));

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onAdLoaded replace the list instead of appending.
                mPageIndex = 1;
                load();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        mBinding.refreshLayout.setEnableLoadMore(true);

        mCpuManager = new NativeCPUManager(getActivity().getApplicationContext(), CommonManager.getInstance().getConfig().getBaiduPlacementId(), this);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(g.c());
        builder.setDownloadAppConfirmPolicy(3);
        mCpuManager.setLpDarkMode(false);
        mCpuManager.setRequestParameter(builder.build());
        mCpuManager.setRequestTimeoutMillis(10000);
        // Requests time out after 10000 ms and each page asks for 15 items.
        mCpuManager.setPageSize(15);

        // The first page loads as soon as the view exists, without waiting for a pull.
        load();
    }

    @Keep
    public void refresh() {
        // Only a resumed fragment scrolls to the top and starts a refresh; otherwise the call does
        // nothing.
        if (isResumed()) {
            mBinding.recyclerView.scrollToPosition(0);
            mBinding.refreshLayout.autoRefresh();
        }
    }
}
