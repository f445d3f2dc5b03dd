/*
 * Binds the fragment_category layout to typed fields: a ConstraintLayout root, a
 * SmartRefreshLayout wrapping a RecyclerView, an empty-state TextView and a TitleBar. The inflate
 * overloads inflate the layout and delegate to bind. bind reads the root as the collectRoot field
 * and then looks up the other four children in order. It throws naming the first id it cannot
 * find.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout collectRoot;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collectRoot, @NonNull TextView empty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.collectRoot = collectRoot;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; adding the view is left to the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the collect_root layout.
      ConstraintLayout collectRoot = (ConstraintLayout) rootView;

      // collectRoot is taken by a cast rather than a lookup, so it can never take the missing-id
      // path; checks start with empty, and a layout lacking several children reports empty first.
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The SmartRefreshLayout type comes from this variable, so a refresh_layout view of another
      // class throws ClassCastException here instead of breaking out of the block.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView and collectRoot are the same object, so getRoot() and the collectRoot field refer
      // to one view.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, collectRoot, empty,
          recyclerView, refreshLayout, titleBar);
    }
    // Only a break reaches this line, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
