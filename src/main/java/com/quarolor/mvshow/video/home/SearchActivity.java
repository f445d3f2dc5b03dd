/*
 * Search screen with two result pages in a ViewPager (video and image), plus tag lists of hot
 * words and past searches. A keyword comes from the keyboard's search action or from a tapped tag
 * and reaches doRequest. doRequest switches to the results, gives the keyword to both pages and
 * records it in a history that AppConfig stores, newest first with at most 20 entries. The cancel
 * button either returns from results to the tag lists or leaves the screen. initView also loads a
 * native ad into adRoot and pushes the title bar below the status bar.
 */
package com.quarolor.mvshow.video.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.NativeAdListener;
import com.milavia.app.ad.NativeAdLoader;
import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.ad.UnlockAdView;
import com.quarolor.mvshow.video.databinding.ActivitySearchBinding;
import com.quarolor.mvshow.video.entity.HotWords;
import com.quarolor.mvshow.video.mine.VideoListView;
import com.quarolor.mvshow.video.net.ApiClient;
import com.quarolor.mvshow.video.net.ApiResponse;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.net.ResponseHandler;
import com.quarolor.mvshow.video.net.ResultCallback;
import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;
import com.quarolor.mvshow.video.utils.KeyboardUtils;

import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends BaseActivity implements VideoListView.VideoListListener, View.OnClickListener {
  private ActivitySearchBinding mBinding;
  /**
   * Built in initView: index 0 is the video page and index 1 the image page; these views are also
   * the pager's items.
   */
  private SearchResultView[] mResultPages;
  private String mKeyWord = "";
  private int mPageIndex = 1;
  /**
   * Stays -1 until the first search picks a tab; after that, tab selection keeps it up to date.
   */
  private int currentPage = -1;
  private UnlockAdView adView;
  /**
   * Newest first, without duplicates and capped at 20; it is loaded from AppConfig in initView.
   */
  private LinkedList<String> mHistoryRecord = new LinkedList<>();
  /**
   * Read from the "extra" intent value: 1 opens the image tab on the first search, and any other
   * value opens the video tab.
   */
  private int mMenuPostion = 0;

  private void doRequest() {
    showContent();
    // Only the first search chooses the tab, so later searches stay on whatever tab the user has
    // open.
    if (currentPage == -1) {
      int position = mMenuPostion == 1 ? 1 : 0;
      currentPage = position;
      mBinding.viewPager.setCurrentItem(position);
    }
    SearchResultView[] pages = mResultPages;
    // Every page gets the keyword, not only the visible one.
    for (SearchResultView page : pages) {
      page.setKeywords(mKeyWord);
    }
    if (!TextUtils.isEmpty(mKeyWord)) {
      // A repeated word is removed and then added at the front instead of being stored twice;
      // history [b, a] followed by a search for a becomes [a, b].
      if (mHistoryRecord.contains(mKeyWord)) {
        mHistoryRecord.remove(mKeyWord);
      }
      mHistoryRecord.addFirst(mKeyWord);
      // A 21st entry pushes out the oldest one at the end.
      if (mHistoryRecord.size() > 20) {
        mHistoryRecord.removeLast();
      }
      AppConfig.saveSearchHistory(mHistoryRecord);
    }
    updateHistory();
  }

  private void initView() {
    SearchResultView[] pages = new SearchResultView[2];
    SearchResultView page = new SearchResultView(this);
    page.setup(0, getString(R.string.search_type_video));
    page.setFilterListener(this);
    pages[0] = page;
    page = new SearchResultView(this);
    page.setup(1, getString(R.string.search_type_image));
    page.setFilterListener(this);
    pages[1] = page;
    mResultPages = pages;
    // The limit equals the page count, so both pages stay attached while the user switches tabs.
    mBinding.viewPager.setOffscreenPageLimit(pages.length);
    // The prebuilt views serve as their own page keys, hence the identity check in
    // isViewFromObject; destroyItem only detaches a view, so the same view can be added again
    // later.
    mBinding.viewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return mResultPages.length;
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mResultPages[position]);
      }

      @Override
      @NonNull
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mResultPages[position], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mResultPages[position];
      }

      @Nullable
      @Override
      public CharSequence getPageTitle(int position) {
        return mResultPages[position].getTitle();
      }
    });
    // Creates one tab per page, titled by getPageTitle.
    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        currentPage = position;
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Handles only the IME search action and consumes it by returning true; an input that is empty
    // after trimming shows a toast and does not search.
    mBinding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          mKeyWord = v.getText().toString().trim();
          if (TextUtils.isEmpty(mKeyWord)) {
            showToast(getString(R.string.video_search_empty_char_tips));
          } else {
            KeyboardUtils.hideKeyboardForActivity(SearchActivity.this);
            doRequest();
          }
          return true;
        }
        return false;
      }
    });
    mBinding.cancel.setOnClickListener(this);
    mBinding.historyDelete.setOnClickListener(this);
    // Hot words load asynchronously, while the history is read from storage and drawn at once.
    setHotData();
    mHistoryRecord.clear();
    mHistoryRecord.addAll(AppConfig.getSearchHistory());
    updateHistory();
    // The keyboard is opened after a 500 ms delay posted on the input view.
    mBinding.input.postDelayed(this::showKeyboard, 500);
    ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) mBinding.titleBar.getLayoutParams();
    int top = PermissionHelperFactory.getHelper().getStatusBarHeight(this);
    // The status bar height becomes the top margin only when it is positive.
    if (top > 0) {
      titleLayoutParams.topMargin = top;
    }
    NativeAdLoader.get(getString(R.string.native_sid)).load(this, new NativeAdListener() {
      @Override
      public void onAdLoaded(@NonNull FunNativeAd ad) {
        if (ad != null) {
          mBinding.adRoot.setBackgroundResource(0);
          // The ad view is created and added once, and later loads only bind a new ad to it.
          if (adView == null) {
            adView = new UnlockAdView(SearchActivity.this);
            mBinding.adRoot.addView(adView, -1, -2);
          }
          adView.bindAd(ad, null);
        }
      }
    });
  }

  /**
   * Asks each result page to dismiss its dialog; onResume calls this.
   */
  private void refreshPermissionDialog() {
    for (int i = 0; i < mResultPages.length; i++) {
      mResultPages[i].dismissDialog();
    }
  }

  private void setHotData() {
    // Old tags are cleared before the request; an error is ignored and leaves the hot section as
    // it was.
    mBinding.hotTagLayout.removeAllViews();
    ResultCallback<List<HotWords>> callback = new ResultCallback<List<HotWords>>() {
      @Override
      public void onResponse(ApiResponse response) {
        ResponseHandler.handleResponse(this, response);
      }

      @Override
      public void onError(@Nullable Throwable t, boolean mock) {

      }

      @Override
      public void onSuccess(@Nullable List<HotWords> response) {
        setHotWords(response);
      }
    };
    ApiClient.enqueue(ApiClient.getApiService().getHotWords(), callback);
  }

  /**
   * A null or empty list hides the hot group. Each word becomes a TextView whose tag holds the
   * word, which mHotWordClickListener reads back; margins and padding are in pixels, text size in
   * dp.
   */
  private void setHotWords(List<HotWords> response) {
    if (response != null && !response.isEmpty()) {
      mBinding.hotGroup.setVisibility(View.VISIBLE);
      for (HotWords words : response) {
        TextView view = new TextView(this);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        layoutParams.topMargin = 15;
        layoutParams.bottomMargin = 15;
        view.setTag(words.words);
        view.setText(words.words);
        view.setBackgroundResource(R.drawable.bg_search_tag);
        view.setTextColor(ContextCompat.getColor(this, R.color.black_80));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 9, 30, 9);
        view.setOnClickListener(mHotWordClickListener);
        mBinding.hotTagLayout.addView(view, layoutParams);
      }
    } else {
      mBinding.hotGroup.setVisibility(View.GONE);
    }
  }

  /**
   * Shared by hot and history tags: it copies the tag into the input, puts the caret at the end,
   * hides the keyboard and searches.
   */
  private final View.OnClickListener mHotWordClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      mKeyWord = (String) v.getTag();
      mBinding.input.setText(mKeyWord);
      mBinding.input.setSelection(mKeyWord.length());
      KeyboardUtils.hideKeyboard(mBinding.input);
      doRequest();
    }
  };

  private void showContent() {
    mBinding.contentGroup.setVisibility(View.VISIBLE);
    mBinding.hotLayout.setVisibility(View.GONE);
  }

  private void showHotWords() {
    mBinding.contentGroup.setVisibility(View.GONE);
    mBinding.hotLayout.setVisibility(View.VISIBLE);
  }

  /**
   * menuPosition is sent under "extra", which onCreate reads into mMenuPostion.
   */
  public static void start(Context context, int menuPosition) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("extra", menuPosition);
    context.startActivity(intent);
  }

  private void showKeyboard() {
    mBinding.input.requestFocus();
    KeyboardUtils.showKeyboard(mBinding.input);
  }

  /**
   * Rebuilds the whole history tag list from mHistoryRecord on each call, and hides the group when
   * the list is empty.
   */
  private void updateHistory() {
    mBinding.historyTagLayout.removeAllViews();
    if (mHistoryRecord.isEmpty()) {
      mBinding.historyGroup.setVisibility(View.GONE);
    } else {
      mBinding.historyGroup.setVisibility(View.VISIBLE);
      for (String words : mHistoryRecord) {
        TextView view = new TextView(this);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        layoutParams.topMargin = 15;
        layoutParams.bottomMargin = 15;
        view.setTag(words);
        view.setText(words);
        view.setBackgroundResource(R.drawable.bg_search_tag);
        view.setTextColor(ContextCompat.getColor(this, R.color.black_80));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 9, 30, 9);
        view.setOnClickListener(mHotWordClickListener);
        mBinding.historyTagLayout.addView(view, layoutParams);
      }
    }
  }

  public void showLoading() {
    loading(true, this);
  }

  public void hideLoading() {
    loading(false, this);
  }

  @Override
  public void onClick(View v) {
    // While the hot-word layout is showing, cancel leaves the screen; while results are showing,
    // it goes back to the hot words.
    if (v == mBinding.cancel) {
      if (mBinding.hotLayout.getVisibility() == View.VISIBLE) {
        onBackPressed();
      } else {
        showHotWords();
      }
    } else if (v == mBinding.historyDelete) {
      // Clears the history in memory and in storage, then redraws the empty list, which hides the
      // group.
      mHistoryRecord.clear();
      AppConfig.saveSearchHistory(mHistoryRecord);
      updateHistory();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read before initView, since doRequest later uses it to choose the first tab.
    mMenuPostion = getIntent().getIntExtra("extra", 0);
    mBinding = ActivitySearchBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    initView();
    NativeAdLoader.get(getString(R.string.native_sid)).preload(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each page's dialog is dismissed on every return to this screen.
    refreshPermissionDialog();
  }
}
