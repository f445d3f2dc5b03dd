/*
 * Gives typed access to the three text views of the avatar dialog: cancel, select picture and take
 * photo. inflate builds the layout with a ConstraintLayout root and passes it to bind. bind looks
 * up the three views in order, returns a binding holding them, or throws naming the first id that
 * has no view.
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

import com.hnzht.wallpaper.yy.R;

public final class DialogAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView selectPic;

  @NonNull
  public final TextView takePhoto;

  private DialogAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView selectPic, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.selectPic = selectPic;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. If the caller asks to
    // attach, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The same cancel id name appears in the account dialog, but each binding searches only its
      // own root view, so the two do not clash.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.select_pic;
      TextView selectPic = rootView.findViewById(id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, which matches getRoot's return type.
      return new DialogAvatarBinding((ConstraintLayout) rootView, cancel, selectPic, takePhoto);
    }
    // For example, if take_photo is absent, id is R.id.take_photo after the first two lookups
    // pass, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
