/*
 * Binds the item_comment layout: a ConstraintLayout root with an ImageView, four TextViews and a
 * plain View. Its inflate overloads end in bind, which finds all six children by ID and fails on
 * the first one absent. Because RecyclerView attaches item views itself, a list adapter would use
 * the three-argument inflate with attachToParent false.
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
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolves R.id.avatar, the same ID constant as the avatar in FragmentMineBinding. Lookups are
   * scoped to each binding's own root, so the two never collide.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  /**
   * Typed as a plain View, so any view class can carry the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag0;

  @NonNull
  public final TextView tag1;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView desc, @NonNull View divider, @NonNull TextView name, @NonNull TextView tag0,
      @NonNull TextView tag1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.divider = divider;
    this.name = name;
    this.tag0 = tag0;
    this.tag1 = tag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. With false, parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run avatar, desc, divider, name, tag0, tag1. If desc and tag1 are both absent, the
      // message names desc.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag0;
      // tag0 and tag1 are found separately, and each must exist in the layout.
      TextView tag0 = rootView.findViewById(id);
      if (tag0 == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups succeed.
      return new ItemCommentBinding((ConstraintLayout) rootView, avatar, desc, divider, name, tag0,
          tag1);
    }
    // id is left at the ID that failed, which getResourceName turns into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
