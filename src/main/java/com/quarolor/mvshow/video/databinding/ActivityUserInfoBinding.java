/*
 * Binds the user info screen layout to five typed children: an avatar image, a title bar and three
 * text views. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves each child by ID and builds the binding, or reports the first missing ID in a
 * NullPointerException.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView avatarTip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTip;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView avatarTip, @NonNull TextView name,
      @NonNull TextView nameTip, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarTip = avatarTip;
    this.name = name;
    this.nameTip = nameTip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the optional attach below is the only place the view joins
    // parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides the reported ID: if both avatar and name were missing, the
      // message would name avatar.
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarTip;
      TextView avatarTip = rootView.findViewById(id);
      if (avatarTip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTip;
      TextView nameTip = rootView.findViewById(id);
      if (nameTip == null) {
        break missingId;
      }

      // The settings and web bindings look up this same ID name. Each lookup searches only inside
      // its own root, so sharing the name does not mix the screens.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root after all five lookups have succeeded; a root of another type throws a
      // ClassCastException here.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, avatar, avatarTip, name,
          nameTip, titleBar);
    }
    // If the ID has no entry in the resources, getResourceName throws instead of producing a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
