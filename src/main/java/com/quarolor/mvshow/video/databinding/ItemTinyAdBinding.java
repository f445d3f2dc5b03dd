/*
 * Wraps the item_tiny_ad layout, whose root FrameLayout doubles as the funAdView field, so bind
 * needs no id lookup.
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

public final class ItemTinyAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout funAdView;

  private ItemTinyAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout funAdView) {
    this.rootView = rootView;
    this.funAdView = funAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTinyAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTinyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done by the addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tiny_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTinyAdBinding bind(@NonNull View rootView) {
    // Null fails fast with the message rootView rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at the root; a root of another type throws ClassCastException.
    FrameLayout funAdView = (FrameLayout) rootView;

    return new ItemTinyAdBinding((FrameLayout) rootView, funAdView);
  }
}
