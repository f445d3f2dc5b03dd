/*
 * Gives typed access to the views of a permission-request dialog, including a LinearLayout named
 * perm_list that holds a list of entries. inflate builds the layout, whose root must be a
 * CardView, and passes it to bind. bind looks up five views in order and throws naming the first
 * missing id. Because the unqualified R in this file is the androidx.core one, app resources are
 * written with the full package name.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.R;
import androidx.viewbinding.ViewBinding;

public final class DialogGrantPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A LinearLayout rather than a fixed set of fields, so the number of entries it shows is not
   * limited by this binding.
   */
  @NonNull
  public final LinearLayout permList;

  private DialogGrantPermissionBinding(@NonNull CardView rootView, @NonNull TextView dialogButton,
      @NonNull ImageView dialogClose, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull LinearLayout permList) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.permList = permList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrantPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrantPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the full package name because the R imported above is
    // androidx.core's, which is not the app's layout.
    View root = inflater.inflate(com.hnzht.wallpaper.yy.R.layout.dialog_grant_permission, parent,
        false);
    // Attaching with a null parent throws a NullPointerException at addView. The one-argument
    // inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrantPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // This unqualified R is androidx.core's, so the button's id comes from that library. Every
      // later id is qualified with the app's package.
      id = R.id.dialog_button;
      TextView dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = com.hnzht.wallpaper.yy.R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = com.hnzht.wallpaper.yy.R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = com.hnzht.wallpaper.yy.R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = com.hnzht.wallpaper.yy.R.id.perm_list;
      LinearLayout permList = rootView.findViewById(id);
      if (permList == null) {
        break missingId;
      }

      // The cast needs a CardView root, matching the type returned by getRoot.
      return new DialogGrantPermissionBinding((CardView) rootView, dialogButton, dialogClose,
          dialogContent, dialogTitle, permList);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. If perm_list is
    // missing, the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
