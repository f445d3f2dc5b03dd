/*
 * Binds the item_video_ad layout, whose root is itself a FrameLayout, and exposes that single view
 * both as getRoot() and as adRoot. inflate builds a fresh tree, optionally attaches it, and then
 * hands it to bind, which wraps it without any id lookup.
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

import java.util.Objects;

public final class ItemVideoAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  private final FrameLayout rootView;

  private ItemVideoAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot) {
    this.rootView = rootView;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses the parent only for layout params, and attaching happens below. A null
    // parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAdBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout adRoot = (FrameLayout) rootView;

    return new ItemVideoAdBinding((FrameLayout) rootView, adRoot);
  }
}
