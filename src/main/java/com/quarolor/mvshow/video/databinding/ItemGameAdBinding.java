/*
 * Wraps the item_game_ad layout, whose root FrameLayout serves as both the root and the adRoot
 * field, so bind does no child lookup.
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

public final class ItemGameAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  private ItemGameAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot) {
    this.rootView = rootView;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the optional add
    // follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adRoot is the root itself, so both fields refer to one view; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout adRoot = (FrameLayout) rootView;

    return new ItemGameAdBinding((FrameLayout) rootView, adRoot);
  }
}
