/*
 * Binds the linearlayout_right_slide layout: a LinearLayout root holding one ImageView with id
 * screen_lock_slide_image. inflate builds the tree without attaching, adds it to the parent only
 * on request, and passes the root to bind. bind returns the binding, or throws if that single
 * image is missing.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class LinearlayoutRightSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView screenLockSlideImage;

  private LinearlayoutRightSlideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView screenLockSlideImage) {
    this.rootView = rootView;
    this.screenLockSlideImage = screenLockSlideImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearlayoutRightSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutRightSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linearlayout_right_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root, which must be a LinearLayout for the cast in bind to
    // succeed; with attachToParent true, parent must be non-null for addView above.
    return bind(root);
  }

  @NonNull
  public static LinearlayoutRightSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.screen_lock_slide_image;
      ImageView screenLockSlideImage = rootView.findViewById(id);
      if (screenLockSlideImage == null) {
        break missingId;
      }

      return new LinearlayoutRightSlideBinding((LinearLayout) rootView, screenLockSlideImage);
    }
    // With a single lookup, id here is always R.id.screen_lock_slide_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
