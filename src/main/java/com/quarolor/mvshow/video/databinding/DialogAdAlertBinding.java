/*
 * Gives typed access to the sixteen child views of an alert dialog layout whose root is a
 * CardView, including a FrameLayout named ad_root and eight image views from the Fresco library.
 * inflate builds the layout and hands its root to bind. bind checks the ids one by one in
 * declaration order and builds the binding only when every lookup succeeds; otherwise it throws
 * with the name of the first missing id. The binding keeps no state beyond these final references.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;

public final class DialogAdAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A plain FrameLayout that content can be added to at run time, unlike the fixed text and image
   * views below.
   */
  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogContent1;

  @NonNull
  public final TextView dialogContent2;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogVipButton;

  /**
   * Eight separate fields rather than an array. Code that handles all the heads must name each
   * one, and each must exist in the layout, or bind fails.
   */
  @NonNull
  public final SimpleDraweeView dlgHead1;

  @NonNull
  public final SimpleDraweeView dlgHead2;

  @NonNull
  public final SimpleDraweeView dlgHead3;

  @NonNull
  public final SimpleDraweeView dlgHead4;

  @NonNull
  public final SimpleDraweeView dlgHead5;

  @NonNull
  public final SimpleDraweeView dlgHead6;

  @NonNull
  public final SimpleDraweeView dlgHead7;

  @NonNull
  public final SimpleDraweeView dlgHead8;

  private DialogAdAlertBinding(@NonNull CardView rootView, @NonNull FrameLayout adRoot,
      @NonNull TextView dialogButton, @NonNull ImageView dialogClose,
      @NonNull TextView dialogContent1, @NonNull TextView dialogContent2,
      @NonNull TextView dialogTitle, @NonNull TextView dialogVipButton,
      @NonNull SimpleDraweeView dlgHead1, @NonNull SimpleDraweeView dlgHead2,
      @NonNull SimpleDraweeView dlgHead3, @NonNull SimpleDraweeView dlgHead4,
      @NonNull SimpleDraweeView dlgHead5, @NonNull SimpleDraweeView dlgHead6,
      @NonNull SimpleDraweeView dlgHead7, @NonNull SimpleDraweeView dlgHead8) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.dialogButton = dialogButton;
    this.dialogClose = dialogClose;
    this.dialogContent1 = dialogContent1;
    this.dialogContent2 = dialogContent2;
    this.dialogTitle = dialogTitle;
    this.dialogVipButton = dialogVipButton;
    this.dlgHead1 = dlgHead1;
    this.dlgHead2 = dlgHead2;
    this.dlgHead3 = dlgHead3;
    this.dlgHead4 = dlgHead4;
    this.dlgHead5 = dlgHead5;
    this.dlgHead6 = dlgHead6;
    this.dlgHead7 = dlgHead7;
    this.dlgHead8 = dlgHead8;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, because its parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the CardView root itself, which bind needs for its cast.
    // Passing parent still gives the root layout params that fit that parent.
    View root = inflater.inflate(R.layout.dialog_ad_alert, parent, false);
    // With a null parent this branch throws a NullPointerException, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdAlertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ad_root;
      FrameLayout adRoot = rootView.findViewById(id);
      if (adRoot == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from the androidx.core R class, so the layout's
      // button must use that id for the lookup to succeed.
      id = androidx.core.R.id.dialog_button;
      TextView dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content1;
      TextView dialogContent1 = rootView.findViewById(id);
      if (dialogContent1 == null) {
        break missingId;
      }

      id = R.id.dialog_content2;
      TextView dialogContent2 = rootView.findViewById(id);
      if (dialogContent2 == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_vip_button;
      TextView dialogVipButton = rootView.findViewById(id);
      if (dialogVipButton == null) {
        break missingId;
      }

      // Each head id is checked on its own. A layout with only seven heads fails at dlg_head8
      // after the first seven lookups have passed.
      id = R.id.dlg_head1;
      SimpleDraweeView dlgHead1 = rootView.findViewById(id);
      if (dlgHead1 == null) {
        break missingId;
      }

      id = R.id.dlg_head2;
      SimpleDraweeView dlgHead2 = rootView.findViewById(id);
      if (dlgHead2 == null) {
        break missingId;
      }

      id = R.id.dlg_head3;
      SimpleDraweeView dlgHead3 = rootView.findViewById(id);
      if (dlgHead3 == null) {
        break missingId;
      }

      id = R.id.dlg_head4;
      SimpleDraweeView dlgHead4 = rootView.findViewById(id);
      if (dlgHead4 == null) {
        break missingId;
      }

      id = R.id.dlg_head5;
      SimpleDraweeView dlgHead5 = rootView.findViewById(id);
      if (dlgHead5 == null) {
        break missingId;
      }

      id = R.id.dlg_head6;
      SimpleDraweeView dlgHead6 = rootView.findViewById(id);
      if (dlgHead6 == null) {
        break missingId;
      }

      id = R.id.dlg_head7;
      SimpleDraweeView dlgHead7 = rootView.findViewById(id);
      if (dlgHead7 == null) {
        break missingId;
      }

      id = R.id.dlg_head8;
      SimpleDraweeView dlgHead8 = rootView.findViewById(id);
      if (dlgHead8 == null) {
        break missingId;
      }

      // The root must be a CardView for this cast, which also matches the type returned by
      // getRoot.
      return new DialogAdAlertBinding((CardView) rootView, adRoot, dialogButton, dialogClose,
          dialogContent1, dialogContent2, dialogTitle, dialogVipButton, dlgHead1, dlgHead2, dlgHead3,
          dlgHead4, dlgHead5, dlgHead6, dlgHead7, dlgHead8);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
