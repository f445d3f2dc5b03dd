/*
 * Gives typed access to the fragment_tiny_video layout: a ConstraintLayout root, a RecyclerView, a
 * SmartRefreshLayout and an ImageView. Both inflate overloads end in bind, which finds the three
 * children by ID. If any is absent, bind throws a NullPointerException naming the first missing
 * one in lookup order. The container field and getRoot return the same ConstraintLayout object.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTinyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root itself rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView tinyVideoLoading;

  private FragmentTinyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView tinyVideoLoading) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tinyVideoLoading = tinyVideoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTinyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTinyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiny_video, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTinyVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root needs no lookup, so it can never trigger the missing-view path. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      // Lookups go recycler_view, then refresh_layout, then tiny_video_loading, so if the first
      // two are both absent only recycler_view is reported.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tiny_video_loading;
      ImageView tinyVideoLoading = rootView.findViewById(id);
      if (tinyVideoLoading == null) {
        break missingId;
      }

      return new FragmentTinyVideoBinding((ConstraintLayout) rootView, container, recyclerView,
          refreshLayout, tinyVideoLoading);
    }
    // id comes from the failing lookup; for example, it holds the tiny_video_loading ID when only
    // the loading image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
