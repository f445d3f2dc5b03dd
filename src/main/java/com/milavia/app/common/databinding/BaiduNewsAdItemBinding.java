/*
 * Wraps the baidu_news_ad_item layout, whose root FrameLayout is itself the only bound view, so
 * getRoot and adRoot return the same object.
 */
package com.milavia.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milavia.app.common.R;

public final class BaiduNewsAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  private BaiduNewsAdItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot) {
    this.rootView = rootView;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaiduNewsAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaiduNewsAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is returned; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.baidu_news_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaiduNewsAdItemBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime and casting null succeeds, so without this check a
    // null input would give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout adRoot = (FrameLayout) rootView;

    return new BaiduNewsAdItemBinding((FrameLayout) rootView, adRoot);
  }
}
