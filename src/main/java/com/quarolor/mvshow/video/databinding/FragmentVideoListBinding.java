/*
 * Gives typed access to the fragment_video_list layout: a ConstraintLayout root, a LightTextView,
 * a RecyclerView, a SmartRefreshLayout and a TextView. Both inflate overloads end in bind, which
 * looks up the four children by ID. It either returns a binding with all fields non-null or throws
 * a NullPointerException naming the first ID it could not find. listRoot is the root itself rather
 * than a separate child.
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
import com.quarolor.mvshow.video.view.LightTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and getRoot, taken in bind by casting the root rather than
   * by finding an ID.
   */
  @NonNull
  public final ConstraintLayout listRoot;

  /**
   * Typed as the app's LightTextView, so the view with ID loading_text must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LightTextView loadingText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listRoot, @NonNull LightTextView loadingText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshTip) {
    this.rootView = rootView;
    this.listRoot = listRoot;
    this.loadingText = loadingText;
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
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout listRoot = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      // Lookups run loading_text, recycler_view, refresh_layout, refresh_tip. If refresh_layout
      // and refresh_tip are both absent, only refresh_layout is reported.
      LightTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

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

      // rootView is cast again here for the private root field, yielding the same object already
      // stored as listRoot.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, listRoot, loadingText,
          recyclerView, refreshLayout, refreshTip);
    }
    // Reached only through a break; id holds the first missing ID, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
