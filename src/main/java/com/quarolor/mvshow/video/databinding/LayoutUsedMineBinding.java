/*
 * Wraps the layout_used_mine layout, whose ConstraintLayout root holds an empty-state group with
 * its image and text, plus three SimpleDraweeView thumbnails. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up all six children by id and returns a
 * binding only when every one is found. The one-argument inflate is shorthand for inflating with
 * no parent and no attaching.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;

public final class LayoutUsedMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group empty;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SimpleDraweeView thumb1;

  @NonNull
  public final SimpleDraweeView thumb2;

  @NonNull
  public final SimpleDraweeView thumb3;

  private LayoutUsedMineBinding(@NonNull ConstraintLayout rootView, @NonNull Group empty,
      @NonNull ImageView emptyImg, @NonNull TextView emptyText, @NonNull SimpleDraweeView thumb1,
      @NonNull SimpleDraweeView thumb2, @NonNull SimpleDraweeView thumb3) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsedMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsedMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root
    // rather than the parent; a non-null parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_used_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsedMineBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the throw below, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.empty;
      Group empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.thumb1;
      SimpleDraweeView thumb1 = rootView.findViewById(id);
      if (thumb1 == null) {
        break missingId;
      }

      id = R.id.thumb2;
      SimpleDraweeView thumb2 = rootView.findViewById(id);
      if (thumb2 == null) {
        break missingId;
      }

      id = R.id.thumb3;
      SimpleDraweeView thumb3 = rootView.findViewById(id);
      if (thumb3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root type
      // throws ClassCastException once all ids are found.
      return new LayoutUsedMineBinding((ConstraintLayout) rootView, empty, emptyImg, emptyText,
          thumb1, thumb2, thumb3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
