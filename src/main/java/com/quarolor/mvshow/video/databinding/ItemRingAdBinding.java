/*
 * Binds the item_ring_ad layout. Unlike the other ad layouts here, its root is a ConstraintLayout
 * and adRoot is a separate FrameLayout child found by id.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class ItemRingAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  private ItemRingAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adRoot) {
    this.rootView = rootView;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false means the parent only sets layout params; the addView that follows needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_ring_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing ad_root breaks out with id still holding R.id.ad_root, which the message below
      // turns into its resource name.
      id = R.id.ad_root;
      FrameLayout adRoot = rootView.findViewById(id);
      if (adRoot == null) {
        break missingId;
      }

      // The root and adRoot are distinct views here; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRingAdBinding((ConstraintLayout) rootView, adRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
