/*
 * Binds the splash screen layout. inflate creates the tree, and bind resolves three required
 * children: a frame, a text view and an image view. bind wraps them with the ConstraintLayout
 * root, or throws if any of them is absent.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout; the binding stores the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView bottomIcon;

  /**
   * The binding only requires this image view to exist; it sets no image on it.
   */
  @NonNull
  public final SimpleDraweeView splashBg;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView bottomIcon, @NonNull SimpleDraweeView splashBg) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomIcon = bottomIcon;
    this.splashBg = splashBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater uses parent only for layout parameters.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order ad_view, bottom_icon, splash_bg. The first null ends the
      // search, and its ID goes into the exception.
      id = R.id.ad_view;
      FrameLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      TextView bottomIcon = rootView.findViewById(id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.splash_bg;
      SimpleDraweeView splashBg = rootView.findViewById(id);
      if (splashBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adView, bottomIcon, splashBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
