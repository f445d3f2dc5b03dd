/*
 * Wraps the item_news_cpu layout and uses the root FrameLayout itself as cpuContainer, so bind
 * only checks for null and casts without searching children.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class ItemNewsCpuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cpuContainer;

  private ItemNewsCpuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cpuContainer) {
    this.rootView = rootView;
    this.cpuContainer = cpuContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false; attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.item_news_cpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCpuBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView, since the NonNull annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cpuContainer and rootView are one view; the cast fails unless the root is a FrameLayout.
    FrameLayout cpuContainer = (FrameLayout) rootView;

    return new ItemNewsCpuBinding((FrameLayout) rootView, cpuContainer);
  }
}
