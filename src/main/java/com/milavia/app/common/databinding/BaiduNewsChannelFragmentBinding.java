/*
 * Wraps the baidu_news_channel_fragment layout: a ConstraintLayout root that also serves as
 * newsRoot, plus four children found by id, namely a LightTextView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. The inflate methods inflate the layout and hand the root to
 * bind. bind returns a binding only when every child is present and otherwise throws, naming the
 * first missing id.
 */
package com.milavia.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavia.app.common.R;
import com.quarolor.mvshow.video.view.LightTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaiduNewsChannelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightTextView loadingText;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout newsRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  private BaiduNewsChannelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightTextView loadingText, @NonNull ConstraintLayout newsRoot,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshTip) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.newsRoot = newsRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshTip = refreshTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaiduNewsChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaiduNewsChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.baidu_news_channel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaiduNewsChannelFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loading_text;
      LightTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // Needs no lookup, so it can never be the missing view; a root that is not a
      // ConstraintLayout throws ClassCastException here, after loading_text has been found.
      ConstraintLayout newsRoot = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tip;
      TextView refreshTip = rootView.findViewById(id);
      if (refreshTip == null) {
        break missingId;
      }

      return new BaiduNewsChannelFragmentBinding((ConstraintLayout) rootView, loadingText, newsRoot,
          recyclerView, refreshLayout, refreshTip);
    }
    // Example: with loading_text and recycler_view present but refresh_layout absent, id holds
    // R.id.refresh_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
