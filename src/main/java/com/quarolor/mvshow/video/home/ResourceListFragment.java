/*
 * Shows one channel's videos in a two-column grid that pages from the server and hands a tapped
 * video, with the loaded list, to the detail screen. onCreate reads the channel id and type from
 * the arguments, and onViewCreated builds the adapter, grid and refresh layout before asking for
 * page 1. Pull-to-refresh and load-more both go through request, whose callback passes each page
 * to handleResult; handleResult appends the page and shows or hides the retry overlay. mPageIndex
 * is shared by the request, its callback and openVideoDetail. EventBus registration follows the
 * view's lifetime, from onCreateView to onDestroyView.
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
import com.quarolor.mvshow.video.databinding.FragmentVideoListBinding;
import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.listener.ItemClickListener;
import com.quarolor.mvshow.video.net.ApiClient;
import com.quarolor.mvshow.video.net.ApiResponse;
import com.quarolor.mvshow.video.net.ResponseHandler;
import com.quarolor.mvshow.video.net.ResultCallback;
import com.quarolor.mvshow.video.show.model.ItemStyle;
import com.quarolor.mvshow.video.show.model.ItemStyleFactory;
import com.quarolor.mvshow.video.utils.VideoUtils;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.quarolor.mvshow.video.view.header.FrameAnimationHeader;
import com.quarolor.mvshow.video.view.header.LoadingSpinnerHeader;
import com.quarolor.mvshow.video.misc.IntBox;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResourceListFragment extends BaseFragment implements ItemClickListener<Video> {
  private final String TAG = "ResourceListFragment";
  protected VideoPlayAdapter mAdapter;
  /**
   * Next page to fetch: refresh sets it to 1 and each non-empty page adds one, so after pages 1
   * and 2 have loaded it holds 3.
   */
  private int mPageIndex = 0;
  /**
   * Read from the arguments in onCreate; when it equals HEADER_CHANNEL_ID the adapter gets a
   * full-width header row.
   */
  private Long mChannelId;
  public static final int HEADER_CHANNEL_ID = -1;
  protected static final String EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID";
  protected static final String EXTRA_CHANNEL_TYPE = "EXTRA_CHANNEL_TYPE";
  private int mChannelType;
  ItemStyle mResourceModel;
  /**
   * Retry overlay laid over listRoot while the adapter is empty; it is null whenever it is not
   * shown.
   */
  private EmptyStateView mEmptyView;

  private FragmentVideoListBinding mBinding;

  private void refreshList(RefreshLayout refreshLayout) {
    doRequest(true);
  }

  private void loadMore(RefreshLayout refreshLayout) {
    doRequest(false);
  }

  private void doRequest(boolean isRefresh) {
    request(isRefresh);
  }

  private int getColumnCount() {
    return 2;
  }

  /**
   * Passes mPageIndex as the next page, so the detail screen can keep paging from where the grid
   * stopped.
   */
  private void openVideoDetail(Video currentVideo, ArrayList<Video> videos, int index) {
    VideoDetailActivity.startPagedVideos(requireContext(), currentVideo, videos, index, mPageIndex, mChannelId);
  }

  /**
   * The overlay is removed before autoRefresh so the refresh header can be seen, and autoRefresh
   * reaches refreshList through the refresh listener.
   */
  private void onEmptyViewClick(View view) {
    mBinding.listRoot.removeView(mEmptyView);
    mEmptyView = null;
    mBinding.refreshLayout.autoRefresh();
  }

  /**
   * Handles both success and error; an empty list appends nothing, and a non-empty one is first
   * passed through VideoUtils.insertAdVideosByType with type 0.
   */
  private void handleResult(@NonNull List<Video> videos) {
    if (!videos.isEmpty()) {
      List<Video> temp = VideoUtils.insertAdVideosByType(videos, 0);
      mAdapter.addData(temp);
    }
    // Refresh and load-more animations are both ended, because this method does not know which of
    // the two started the request.
    toggleEmpty();
    mBinding.refreshLayout.finishRefresh();
    mBinding.refreshLayout.finishLoadMore();
    mBinding.loadingText.setVisibility(View.GONE);
    mBinding.loadingText.stop();
  }

  public static ResourceListFragment newInstance(Channel channel, int channelType) {
    Bundle bundle = new Bundle();
    bundle.putLong(EXTRA_CHANNEL_ID, channel.id);
    bundle.putInt(EXTRA_CHANNEL_TYPE, channelType);
    ResourceListFragment fragment = new ResourceListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A refresh sets the page to 1 before the call is built, so it always fetches the first page.
   */
  private void request(boolean isRefresh) {
    if (isRefresh) {
      mPageIndex = 1;
    }
    ApiClient.enqueue(ApiClient.getApiService().getChannelVideos(mChannelId, mPageIndex), new ResultCallback<List<Video>>() {
      @Override
      public void onResponse(ApiResponse response) {
        ResponseHandler.handleResponse(this, response);
      }

      @Override
      public void onError(@Nullable Throwable t, boolean mock) {
        // Returns early when isAlive() is false, so a reply that arrives late does not touch
        // mBinding or the adapter.
        if (!isAlive()) return;
        // An error counts as an empty page: nothing is added, and the overlay appears only if the
        // adapter holds no items.
        handleResult(new ArrayList<>());
      }

      @Override
      public void onSuccess(@Nullable List<Video> response) {
        if (!isAlive()) return;
        List<Video> data = new ArrayList<>();
        if (response != null && !response.isEmpty()) {
          if (mPageIndex == -1) {
            mBinding.refreshLayout.setEnableLoadMore(false);
          }
          // Old items are cleared only once new data has arrived, so an empty or failed refresh
          // leaves the current list on screen.
          if (isRefresh) {
            mAdapter.clearData();
          }
          // The counter advances only after a non-empty page, so the next load-more asks again for
          // a page that came back empty.
          mPageIndex++;
          data.addAll(response);
        }
        handleResult(data);
      }
    });
  }

  private void toggleEmpty() {
    // The previous overlay is always removed first, so at most one is attached at a time.
    if (mEmptyView != null) {
      mBinding.listRoot.removeView(mEmptyView);
      mEmptyView = null;
    }
    if (mAdapter.getItemCount() == 0) {
      mEmptyView = new EmptyStateView(getActivity());
      mEmptyView.setText(getString(R.string.tap_to_retry));
      mEmptyView.setOnClickListener(this::onEmptyViewClick);
      // Added at MATCH_PARENT in both directions (-1, -1) so it covers the whole list.
      mBinding.listRoot.addView(mEmptyView, -1, -1);
    }
  }

  public void hideLoading() {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).loading(false, getActivity());
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mChannelId = getArguments().getLong(EXTRA_CHANNEL_ID, 0);
      mChannelType = getArguments().getInt(EXTRA_CHANNEL_TYPE, 0);
    }
    mResourceModel = ItemStyleFactory.create(mChannelType);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Paired with the unregister call in onDestroyView.
    EventBus.getDefault().register(this);
    mBinding = FragmentVideoListBinding.inflate(inflater, container, false);

    return mBinding.getRoot();
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Subscribe
  public void emptyMethod(Boolean event) {
  }

  @Subscribe
  public void onNewVideoSet(IntBox box) {
    // Any IntBox event redraws every row; the box's contents are never read.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mAdapter = new VideoPlayAdapter(getActivity(), mChannelType);
    mAdapter.setHasHeader(mChannelId == HEADER_CHANNEL_ID);
    GridLayoutManager gridLayoutManager = new SafeGridLayoutManager(requireContext(), getColumnCount());
    // With a header, position 0 spans both columns and every other position takes one; positions 1
    // and 2 therefore share the first grid row.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (mAdapter.hasHeader()) {
          return position == 0 ? 2 : 1;
        }
        return 1;
      }
    });
    mBinding.recyclerView.setLayoutManager(gridLayoutManager);
    mBinding.recyclerView.setAdapter(mAdapter);
    mBinding.refreshLayout.setRefreshHeader(new FrameAnimationHeader(getActivity()));
    mBinding.refreshLayout.setRefreshFooter(new LoadingSpinnerHeader(getActivity()));
    mBinding.refreshLayout.setOnRefreshListener(this::refreshList);
    mBinding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    // 默认支持上拉加载更多
    mBinding.refreshLayout.setEnableLoadMore(true);
    mAdapter.setOnVideoClickedListener(this::openVideoDetail);
    // Starts the first load as a refresh, so the page counter becomes 1.
    doRequest(true);
  }

  @Override
  public void onItemViewClick(View view, Video data, int position) {
  }

  public void showLoading() {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).loading(true, getActivity());
    }
  }
}
