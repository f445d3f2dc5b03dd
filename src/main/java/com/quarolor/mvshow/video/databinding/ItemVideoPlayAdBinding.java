/*
 * Binds the item_video_play_ad layout, a ConstraintLayout root holding a CardView with id ad_root.
 * inflate creates the tree, may attach it, then calls bind. bind looks up the card and fails fast
 * if it is absent, so no binding ever carries a null field.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class ItemVideoPlayAdBinding implements ViewBinding {
  @NonNull
  public final CardView adRoot;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemVideoPlayAdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adRoot) {
    this.rootView = rootView;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_video_play_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ad_root;
      CardView adRoot = rootView.findViewById(id);
      if (adRoot == null) {
        break missingId;
      }

      // Even after the card is found, a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemVideoPlayAdBinding((ConstraintLayout) rootView, adRoot);
    }
    // The numeric id becomes a full resource name such as package:id/ad_root, so the error points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
